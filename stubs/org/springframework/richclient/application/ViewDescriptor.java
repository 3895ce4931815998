/* Stand-in for Spring Rich Client: describes a view. */
package org.springframework.richclient.application;

import org.springframework.richclient.command.ActionCommand;

public interface ViewDescriptor extends PageComponentDescriptor {
    ActionCommand createShowViewCommand(ApplicationWindow window);
}
