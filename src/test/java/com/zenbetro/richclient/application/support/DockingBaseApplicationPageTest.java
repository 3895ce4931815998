/*
 * Builds a DockingBaseApplicationPage from the Spring context's dockPage bean and checks its
 * layout on a real JFrame. Each view sits in a DockingPanel, and the editorView panel is both the
 * page control and the docking main panel. The other views dock into that panel's sides. A third
 * test drives JPanelDockingBase and its DockingManager directly, checking that panels land at the
 * BorderLayout side their dock type names, at their last size.
 */
package com.zenbetro.richclient.application.support;

import static org.junit.Assert.*;

import com.zenbetro.dock.DockingPanel;
import com.zenbetro.richclient.application.support.flexdock.FlexMultiPageApplicationWindow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;
import org.springframework.richclient.application.support.DefaultViewDescriptor;

public class DockingBaseApplicationPageTest {

    private ClassPathXmlApplicationContext context;
    private DockingBaseApplicationPage page;
    private JFrame frame = new JFrame();

    @Before
    public void createPage() {
        context = new ClassPathXmlApplicationContext("richclient-application-context.xml");
        // Constructing Application makes it the global instance, so this must run before the page
        // is built.
        new Application((ApplicationLifecycleAdvisor) context.getBean("lifecycleAdvisor"), context);
        page = new DockingBaseApplicationPage(new FlexMultiPageApplicationWindow(), (PageDescriptor) context.getBean("dockPage"));
    }

    @After
    public void dispose() {
        frame.dispose();
    }

    private DockingPanel panel(String viewID) {
        // Each view's pane control is the DockingPanel that wraps it.
        return (DockingPanel) page.findPageComponent(viewID).getContext().getPane().getControl();
    }

    private String title(DockingPanel panel) {
        // Component 0 of a DockingPanel is its inner frame and component 0 of that is the title
        // label, since the DockingPanel constructor adds them first and docking only appends side
        // panels after them.
        return ((JLabel) ((Container) panel.getComponent(0)).getComponent(0)).getText();
    }

    private void show(Container control) {
        frame.getContentPane().add(control);
        frame.setSize(800, 600);
        frame.setVisible(true);
        // validate lays the frame out at once so sizes and showing state can be asserted without
        // waiting.
        frame.validate();
    }

    @Test
    public void laysOutEachViewInADockingPanelDockedIntoTheFirst() {
        show(page.getControl());
        DockingPanel main = panel("editorView");
        assertSame(main, page.getControl());
        assertSame(main, page.getDockingManager().getMainPanel());
        assertEquals("Editor", title(main));
        // The editor's own control must be wrapped in a scroll pane that itself lies inside the
        // main panel.
        JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class,
                page.findPageComponent("editorView").getControl());
        assertTrue(SwingUtilities.isDescendingFrom(scroll, main));
        DockingPanel outline = panel("outlineView");
        DockingPanel console = panel("consoleView");
        // Outline and console share the one side panel at WEST, which is laid out as a single
        // column so both get height and stay visible.
        assertSame(outline.getParent(), ((BorderLayout) main.getLayout()).getLayoutComponent(BorderLayout.WEST));
        assertSame(outline.getParent(), console.getParent());
        assertTrue(outline.getHeight() > 0 && console.getHeight() > 0 && outline.isShowing() && console.isShowing());
        assertEquals("consoleView", page.getActiveComponent().getId());

        // Adding an already placed view and showing one again must not add panels: the west side
        // still holds exactly two.
        page.addView("outlineView");
        page.showView("consoleView");
        assertEquals(2, outline.getParent().getComponentCount());
        assertSame(main, page.getControl());
    }

    @Test
    public void panelTitleFollowsTheView() {
        // Building the control first makes the panels exist before the display name changes, so
        // the title must follow the change.
        page.getControl();
        ((DefaultViewDescriptor) context.getBean("outlineView")).setDisplayName("Tree");
        assertEquals("Tree", title(panel("outlineView")));
    }

    @Test
    public void jPanelDockingBaseDocksPanelsAtTheirSides() {
        JPanelDockingBase base = new JPanelDockingBase();
        DockingPanel west = new DockingPanel(new BorderLayout());
        // In DockingManager's order 3 is west and 0 is north.
        west.setLastDockType(3);
        west.setLastDim(new Dimension(250, 400));
        DockingPanel north = new DockingPanel(new BorderLayout());
        north.setLastDockType(0);
        north.setLastDim(new Dimension(100, 50));
        base.getDockingManager().dock(west);
        base.getDockingManager().dock(north);
        show(base.getControl());
        BorderLayout layout = (BorderLayout) base.getLayout();
        assertSame(west.getParent(), layout.getLayoutComponent(BorderLayout.WEST));
        assertSame(north.getParent(), layout.getLayoutComponent(BorderLayout.NORTH));
        // BorderLayout gives a west side its preferred width and a north side its preferred
        // height, and each side grid takes its panel's size, so the last dimensions show as 250
        // wide and 50 high.
        assertEquals(250, west.getWidth());
        assertEquals(50, north.getHeight());
        assertTrue(west.isShowing() && north.isShowing());

        Rectangle r = new Rectangle(1, 2, 3, 4);
        // The rectangle must come back equal to the one set.
        base.setChildFrame2BShown(r);
        assertEquals(r, base.getChildFrameRect());
    }
}
