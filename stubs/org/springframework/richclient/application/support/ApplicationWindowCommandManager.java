/* Stand-in for Spring Rich Client: a window's command manager, with the commands shared by its pages. */
package org.springframework.richclient.application.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.richclient.command.CommandManager;

public class ApplicationWindowCommandManager extends CommandManager {
    private List sharedCommands = new ArrayList();

    public void setSharedCommands(List sharedCommands) {
        this.sharedCommands = sharedCommands;
    }

    public Iterator getSharedCommands() {
        return sharedCommands.iterator();
    }
}
