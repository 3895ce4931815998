/* Stand-in for Spring Rich Client: a view shown on a page. */
package org.springframework.richclient.application;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public interface PageComponent {
    String getId();

    ViewContext getContext();

    void setContext(ViewContext context);

    JComponent getControl();

    String getDisplayName();

    String getCaption();

    void componentFocusGained();

    void componentFocusLost();

    void addPropertyChangeListener(PropertyChangeListener listener);
}
