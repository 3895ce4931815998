/* Stand-in for Spring Rich Client: the work a command runs. */
package org.springframework.richclient.command;

public interface ActionCommandExecutor {
    void execute();
}
