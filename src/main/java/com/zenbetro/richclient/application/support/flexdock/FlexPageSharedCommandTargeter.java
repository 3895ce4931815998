/*
 * Retargets the window's shared commands as Flex pages open and close. On open, each shared
 * command whose id has a local executor on the page is pointed at that executor; on close, the
 * same lookup decides which commands get their executor cleared. Both handlers cast every shared
 * command to TargetableActionCommand, so a shared command of any other type fails the cast. Pages
 * of other classes are ignored.
 */
package com.zenbetro.richclient.application.support.flexdock;

import java.util.Iterator;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageListener;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.TargetableActionCommand;
import org.springframework.util.Assert;

public class FlexPageSharedCommandTargeter implements PageListener {
    
    /**
     * Source of the shared commands; the constructor rejects null, so both handlers can use it
     * directly.
     */
    private ApplicationWindow window;

    public FlexPageSharedCommandTargeter(ApplicationWindow window) {
        Assert.notNull(window,
                "The application window containing targetable shared " + "commands is required");

        this.window = window;
    }

    public void pageOpened(ApplicationPage page) {
        System.out.println("FlexPageSharedCommandTargeter -> pageOpened = " + page);
        // Other page types leave the shared command targets untouched.
        if (!(page instanceof FlexApplicationPage))
            return;
        
        FlexApplicationPage flexPage = (FlexApplicationPage) page;       
        
        Iterator i = window.getSharedCommands();
        while (i.hasNext()) {
            TargetableActionCommand globalCommand = (TargetableActionCommand) i.next();
            
            // The command id is the key that links a global command to the page's own handler for
            // it.
            ActionCommandExecutor executor = flexPage.getLocalCommandExecutor(globalCommand.getId());
            // A null executor means the page does not handle this command, so the command keeps
            // its current target.
            if (executor != null) {
            globalCommand.setCommandExecutor(executor);
            }
        }
    }

    public void pageClosed(ApplicationPage page) {
        System.out.println("FlexPageSharedCommandTargeter -> pageClosed = " + page);
        if (!(page instanceof FlexApplicationPage))
            return;
        
        FlexApplicationPage flexPage = (FlexApplicationPage) page;       
        
        Iterator i = window.getSharedCommands();
        while (i.hasNext()) {
            TargetableActionCommand globalCommand = (TargetableActionCommand) i.next();
          
            // Clearing depends only on whether this page has a local executor for the id, not on
            // which executor the command currently holds.
            ActionCommandExecutor executor = flexPage.getLocalCommandExecutor(globalCommand.getId());
            if (executor != null) {
                globalCommand.setCommandExecutor(null);
            }
        }
    }

}
