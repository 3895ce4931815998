/* Stand-in for Spring Rich Client: what a page gives a page component. */
package org.springframework.richclient.application;

import org.springframework.richclient.command.CommandGroup;

public interface ViewContext {
    PageComponentPane getPane();

    CommandGroup getToolBar();

    CommandGroup getViewMenu();
}
