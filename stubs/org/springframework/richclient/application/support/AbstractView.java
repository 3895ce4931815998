/* Stand-in for Spring Rich Client: a view, named by its descriptor. */
package org.springframework.richclient.application.support;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.ViewContext;

public abstract class AbstractView implements PageComponent {
    private DefaultViewDescriptor descriptor;
    private ViewContext context;
    private JComponent control;
    private boolean singleton;

    public DefaultViewDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(DefaultViewDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String getId() {
        return descriptor.getId();
    }

    public ViewContext getContext() {
        return context;
    }

    public void setContext(ViewContext context) {
        this.context = context;
    }

    public JComponent getControl() {
        if (control == null) {
            control = createControl();
        }
        return control;
    }

    protected abstract JComponent createControl();

    public String getDisplayName() {
        return descriptor.getDisplayName();
    }

    public String getCaption() {
        return descriptor.getCaption();
    }

    public void componentFocusGained() {
    }

    public void componentFocusLost() {
    }

    /** The descriptor's property changes are the view's. */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        descriptor.addPropertyChangeListener(listener);
    }

    public boolean isSingleton() {
        return singleton;
    }

    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }
}
