/* Stand-in for Spring Rich Client: the configurer of a window. */
package org.springframework.richclient.application.support;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;

public class DefaultApplicationWindowConfigurer extends ApplicationWindowConfigurer {
    public DefaultApplicationWindowConfigurer(ApplicationWindow window) {
        super(window);
    }
}
