/*
 * Opens a FlexMultiPageApplicationWindow on mainPage through an application whose advisor can be
 * told to refuse closing. The tests check the frame's title, size and bars, and where FlexDock
 * places each view. They also cover page switching with its listener events, the shared command
 * bound to the current page, the show-view menu, per-view bars and a close the advisor can veto.
 * Screen positions are read only after the event queue has drained. Each test ends by closing the
 * window if it is still open and emptying its frame.
 */
package com.zenbetro.richclient.application.support.flexdock;

import static org.junit.Assert.*;

import com.zenbetro.richclient.Main;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.flexdock.docking.DockingManager;
import org.flexdock.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageListener;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.TargetableActionCommand;

public class FlexMultiPageApplicationWindowTest {

    /**
     * Answered by the advisor's onPreWindowClose; the close test sets it false, and closeWindow
     * resets it so the window can always close afterwards.
     */
    private boolean allowClose = true;
    private FlexMultiPageApplicationWindow window;
    private JFrame frame;

    @Before
    public void openWindow() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("richclient-application-context.xml");
        // Main.Advisor is subclassed only so onPreWindowClose answers from allowClose.
        Main.Advisor advisor = new Main.Advisor() {
            public boolean onPreWindowClose(ApplicationWindow window) {
                return allowClose;
            }
        };
        // The advisor's createWindowCommandManager builds the per-window context from this
        // application context and this command-bar file, so both are set before a window is
        // opened.
        advisor.setApplicationContext(context);
        advisor.setWindowCommandBarDefinitions("classpath:richclient-window-command-bars.xml");
        new Application(advisor, context);
        window = new FlexMultiPageApplicationWindow();
        // Adding the window hands it this manager; the close test counts it back out.
        Application.instance().getWindowManager().add(window);
        window.showPage("mainPage");
        frame = window.getControl();
    }

    @After
    public void closeWindow() {
        allowClose = true;
        // Skipped when the window has no control left, as after the close test.
        if (window.getControl() != null)
            window.close();
        // FlexDock finds docking ports by id in every window it has seen: take this one's out
        frame.getContentPane().removeAll();
    }

    private JComponent control(ApplicationPage page, String viewID) {
        return ((FlexApplicationPage) page).findPageComponent(viewID).getContext().getPane().getControl();
    }

    private Point at(String viewID) throws Exception {
        // An empty Runnable waited for on the event queue runs only after earlier pending events,
        // so layout and docking are done before getLocationOnScreen is read.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        return control(window.getPage(), viewID).getLocationOnScreen();
    }

    /**
     * Gives whatever the container's BorderLayout holds at NORTH, or null when nothing is there.
     */
    private Object north(Container container) {
        return ((BorderLayout) container.getLayout()).getLayoutComponent(BorderLayout.NORTH);
    }

    @Test
    public void opensOnAPageWithBarsAndViewsPlacedByTheirDescriptors() throws Exception {
        assertEquals(Main.TITLE, frame.getTitle());
        assertEquals(new Dimension(900, 650), frame.getSize());
        Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
        assertEquals(centre.x, frame.getBounds().getCenterX(), 1);
        assertTrue(frame.getJMenuBar().isVisible());
        assertTrue(((JComponent) north(frame.getContentPane())).isVisible());
        assertTrue(window.getStatusBar().getControl().isVisible());

        FlexApplicationPage page = (FlexApplicationPage) window.getPage();
        // The page keeps its own toolbar at the NORTH of its control, apart from the window
        // toolbar at the NORTH of the frame's content pane.
        assertSame(page.getToolBar(), north(page.getControl()));
        assertTrue(control(page, "editorView") instanceof View);
        // Outline must lie left of the editor and console below it, as their descriptors place
        // them.
        assertTrue(at("outlineView").x < at("editorView").x);
        assertTrue(at("consoleView").y > at("editorView").y);
        assertNull(((View) control(page, "editorView")).getActionButton("close"));
        assertNotNull(((View) control(page, "outlineView")).getActionButton("close"));
        assertNotNull(((View) control(page, "outlineView")).getActionButton("pin"));
    }

    @Test
    public void showPageSwitchesPagesAndKeepsThem() throws Exception {
        // Records listener calls in order; the expected list shows that each switch closes the old
        // page before opening the new one.
        final List events = new ArrayList();
        window.addPageListener(new PageListener() {
            public void pageOpened(ApplicationPage page) {
                events.add("opened " + page.getId());
            }

            public void pageClosed(ApplicationPage page) {
                events.add("closed " + page.getId());
            }
        });
        ApplicationPage main = window.getPage();
        window.showPage("secondPage");
        assertEquals("secondPage", window.getPage().getId());
        assertTrue(window.getPage().getControl().isShowing());
        assertTrue(at("propertiesView").x > at("tasksView").x);
        window.showPage("mainPage");
        // Going back to mainPage must give the same page object, not a rebuilt one.
        assertSame(main, window.getPage());
        assertTrue(at("outlineView").x < at("editorView").x);
        // A view id used as a page id still opens a page, though not a FlexApplicationPage.
        window.showPage("propertiesView");
        assertFalse(window.getPage() instanceof FlexApplicationPage);
        assertTrue(window.getPage().getControl().isShowing());
        assertEquals(Arrays.asList(new String[] { "closed mainPage", "opened secondPage", "closed secondPage",
                "opened mainPage", "closed mainPage", "opened propertiesView" }), events);
    }

    @Test
    public void sharedCommandRunsTheCurrentPagesExecutor() throws Exception {
        final int[] runs = new int[1];
        ((FlexApplicationPage) window.getPage()).register("helloCommand", new ActionCommandExecutor() {
            public void execute() {
                runs[0]++;
            }
        });
        // The first shared command is helloCommand; it must be enabled only while the current page
        // has an executor registered for it.
        TargetableActionCommand hello = (TargetableActionCommand) window.getSharedCommands().next();
        window.showPage("secondPage");
        assertFalse(hello.isEnabled());
        // Executing it while disabled must run nothing, so runs stays 0.
        hello.execute();
        assertEquals(0, runs[0]);
        window.showPage("mainPage");
        assertTrue(hello.isEnabled());
        hello.execute();
        assertEquals(1, runs[0]);
    }

    @Test
    public void showViewMenuShowsItsViewsOnTheCurrentPage() throws Exception {
        // Menu 1 is the show-view menu; its order Notes, Editor, Outline, Console is what the item
        // indexes 0, 1 and 3 below rely on.
        JMenu menu = window.getControl().getJMenuBar().getMenu(1);
        List labels = new ArrayList();
        for (int i = 0; i < menu.getItemCount(); i++)
            labels.add(menu.getItem(i).getText());
        assertEquals(Arrays.asList(new String[] { "Notes", "Editor", "Outline", "Console" }), labels);
        FlexApplicationPage page = (FlexApplicationPage) window.getPage();
        page.closeView("consoleView");
        // Closing the console undocks it from FlexDock, and its menu item must dock it again.
        assertFalse(DockingManager.isDocked(control(page, "consoleView")));
        menu.getItem(3).doClick();
        assertTrue(DockingManager.isDocked(control(page, "consoleView")));
        menu.getItem(1).doClick();
        assertTrue(at("outlineView").x < at("editorView").x);
        // Showing notesView, which is not placed yet, must put it right of the editor.
        menu.getItem(0).doClick();
        assertTrue(at("notesView").x > at("editorView").x);
    }

    @Test
    public void viewShowsItsOwnMenuAndToolBarOnlyWhenConfigured() throws Exception {
        // validate first so the bars have real heights to assert.
        window.getControl().validate();
        // NORTH of a view's control holds that view's own bars: a menu bar then a toolbar for
        // editorView, nothing for outlineView.
        Container editorBars = (Container) north(((FlexApplicationPage) window.getPage()).findPageComponent("editorView").getControl());
        assertTrue(editorBars.getComponent(0) instanceof JMenuBar);
        assertTrue(editorBars.getComponent(1) instanceof JToolBar);
        assertTrue(editorBars.getComponent(0).getHeight() > 0 && editorBars.getComponent(1).getHeight() > 0);
        Container outlineBars = (Container) north(((FlexApplicationPage) window.getPage()).findPageComponent("outlineView").getControl());
        assertEquals(0, outlineBars.getComponentCount());
    }

    @Test
    public void closeAsksTheAdvisorThenClosesEveryPage() throws Exception {
        FlexApplicationPage page = (FlexApplicationPage) window.getPage();
        allowClose = false;
        // A veto must leave the frame displayable and the window still registered.
        assertFalse(window.close());
        assertTrue(frame.isDisplayable());
        assertEquals(1, Application.instance().getWindowManager().size());
        allowClose = true;
        assertTrue(window.close());
        assertFalse(frame.isDisplayable());
        // Once closed, the page no longer finds its components and the window leaves the manager.
        assertNull(page.findPageComponent("editorView"));
        assertEquals(0, Application.instance().getWindowManager().size());
    }
}
