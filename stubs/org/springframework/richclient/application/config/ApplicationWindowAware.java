/* Stand-in for Spring Rich Client: a bean that is given the window it serves. */
package org.springframework.richclient.application.config;

import org.springframework.richclient.application.ApplicationWindow;

public interface ApplicationWindowAware {
    void setApplicationWindow(ApplicationWindow window);
}
