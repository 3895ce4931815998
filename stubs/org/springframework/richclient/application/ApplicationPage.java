/* Stand-in for Spring Rich Client: a page of a window, laying out page components. */
package org.springframework.richclient.application;

import javax.swing.JComponent;

public interface ApplicationPage {
    String getId();

    JComponent getControl();

    boolean close();

    void showView(String viewDescriptorId);
}
