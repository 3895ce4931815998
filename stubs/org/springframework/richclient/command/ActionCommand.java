/* Stand-in for Spring Rich Client: a command with an id (its bean name) and a label, run through its executor. */
package org.springframework.richclient.command;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.springframework.beans.factory.BeanNameAware;

/**
 * Unlike Spring Rich Client's ActionCommand, this one is itself a Swing Action.
 */
public class ActionCommand extends AbstractAction implements BeanNameAware {
    private String id;
    private ActionCommandExecutor executor;

    public String getId() {
        return id;
    }

    public void setBeanName(String name) {
        this.id = name;
        if (getValue(NAME) == null) {
            putValue(NAME, name);
        }
    }

    public void setLabel(String label) {
        putValue(NAME, label);
    }

    public void setCommandExecutor(ActionCommandExecutor executor) {
        this.executor = executor;
    }

    public void execute() {
        if (isEnabled() && executor != null) {
            executor.execute();
        }
    }

    public void actionPerformed(ActionEvent e) {
        execute();
    }
}
