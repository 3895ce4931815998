/* Stand-in for Spring Rich Client: a shared command, enabled only while it has an executor. */
package org.springframework.richclient.command;

public class TargetableActionCommand extends ActionCommand {
    public TargetableActionCommand() {
        setEnabled(false);
    }

    public void setCommandExecutor(ActionCommandExecutor executor) {
        super.setCommandExecutor(executor);
        setEnabled(executor != null);
    }
}
