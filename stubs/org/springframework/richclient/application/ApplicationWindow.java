/* Stand-in for Spring Rich Client: a window of the application. */
package org.springframework.richclient.application;

import java.util.Iterator;

import org.springframework.richclient.command.CommandManager;

public interface ApplicationWindow {
    CommandManager getCommandManager();

    Iterator getSharedCommands();

    ApplicationPage getPage();

    void setWindowManager(WindowManager windowManager);
}
