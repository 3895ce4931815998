/* Stand-in for Spring Rich Client: the open windows of the application. */
package org.springframework.richclient.application;

import java.util.ArrayList;
import java.util.List;

public class WindowManager {
    private final List windows = new ArrayList();

    public void add(ApplicationWindow window) {
        if (!windows.contains(window)) {
            windows.add(window);
            window.setWindowManager(this);
        }
    }

    public void remove(ApplicationWindow window) {
        windows.remove(window);
    }

    public int size() {
        return windows.size();
    }
}
