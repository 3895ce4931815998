/* Stand-in for Spring Rich Client: a view's pane and its command groups <viewId>.toolBar and <viewId>.viewMenu. */
package org.springframework.richclient.application.support;

import org.springframework.richclient.application.PageComponentPane;
import org.springframework.richclient.application.ViewContext;
import org.springframework.richclient.command.CommandGroup;

public class DefaultViewContext implements ViewContext {
    private final AbstractApplicationPage page;
    private final PageComponentPane pane;

    public DefaultViewContext(AbstractApplicationPage page, PageComponentPane pane) {
        this.page = page;
        this.pane = pane;
    }

    public PageComponentPane getPane() {
        return pane;
    }

    public CommandGroup getToolBar() {
        return getCommandGroup(".toolBar");
    }

    public CommandGroup getViewMenu() {
        return getCommandGroup(".viewMenu");
    }

    private CommandGroup getCommandGroup(String suffix) {
        return page.getWindow().getCommandManager().getCommandGroup(pane.getPageComponent().getId() + suffix);
    }
}
