/* Stand-in for Spring Rich Client: the control that holds a page component on its page. */
package org.springframework.richclient.application;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public abstract class PageComponentPane implements PropertyChangeListener {
    private final PageComponent component;
    private JComponent control;
    private boolean singleton = true;

    public PageComponentPane(PageComponent component) {
        this.component = component;
        component.addPropertyChangeListener(this);
    }

    public PageComponent getPageComponent() {
        return component;
    }

    protected abstract JComponent createControl();

    /**
     * Caches even after setSingleton(false); Spring Rich Client's AbstractControlFactory then
     * builds a new control each call.
     */
    public JComponent getControl() {
        if (control == null) {
            control = createControl();
        }
        return control;
    }

    public boolean requestFocusInWindow() {
        return getControl().requestFocusInWindow();
    }

    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        handleViewPropertyChange();
    }

    protected void handleViewPropertyChange() {
    }
}
