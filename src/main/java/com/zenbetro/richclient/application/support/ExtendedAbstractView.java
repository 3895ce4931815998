package com.zenbetro.richclient.application.support;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.CommandGroup;

/**
 * View whose control has an optional view menu bar above an optional tool bar at the top, and the
 * view component in the centre.
 */
public abstract class ExtendedAbstractView extends AbstractView {

    protected JComponent createControl() {
        JPanel main = new JPanel(new BorderLayout());

        // The view is created first so both bar factories receive it; a null view leaves the
        // centre empty.
        JComponent view = createViewComponent();
        JMenuBar menuBar = createViewMenu(view);
        JToolBar toolBar = createViewToolBar(view);
        // The bars panel is added even when both bars are null, and then stays empty.
        JPanel bars = new JPanel(new BorderLayout());
        main.add(bars, BorderLayout.NORTH);
        if (menuBar != null) {
            bars.add(menuBar, BorderLayout.NORTH);
        }
        if (toolBar != null) {
            bars.add(toolBar, BorderLayout.SOUTH);
        }
        if (view != null) {
            main.add(view, BorderLayout.CENTER);
        }
        return main;
    }

    /**
     * Creates and returns the tool bar used for this view. If no command group
     * is set on this views {@link ViewContext}, no tool bar will be generated.
     * 
     * @param view
     *            The pre-initialized view.
     */
    protected JToolBar createViewToolBar(JComponent view) {
        CommandGroup toolbarGroup = getContext().getToolBar();
        if (toolbarGroup == null) {
            return null;
        }
        // The cast assumes the command group builds a JToolBar.
        JToolBar toolBar = (JToolBar) toolbarGroup.createToolBar();
        toolBar.setOrientation(JToolBar.HORIZONTAL);
        return toolBar;
    }

    /**
     * Creates and returns the menu bar used for this view. If no command group
     * is set on this view's {@link ViewContext}, no menu will be generated.
     * 
     * @param view
     *            The pre-initialized view.
     */
    protected JMenuBar createViewMenu(JComponent view) {
        CommandGroup menuGroup = getContext().getViewMenu();
        if (menuGroup == null) {
            return null;
        }
        return menuGroup.createMenuBar();
    }

    /**
     * Implementors should create the component that is to be shown inside the
     * view.
     */
    protected abstract JComponent createViewComponent();

    /**
     * Exposes the inherited singleton flag under another name; FlexComponentPane reads it through
     * this.
     */
    public boolean isSingle() {
        return super.isSingleton();
    }

    public void setSingle(boolean singleton) {
        super.setSingleton(singleton);
    }
}
