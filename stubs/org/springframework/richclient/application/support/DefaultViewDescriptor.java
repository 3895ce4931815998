/* Stand-in for Spring Rich Client: a view's id (its bean name), names and class. */
package org.springframework.richclient.application.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;

public class DefaultViewDescriptor implements ViewDescriptor, BeanNameAware {
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private String id;
    private String displayName;
    private String caption;
    private Class viewClass;

    public void setBeanName(String name) {
        this.id = name;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName != null ? displayName : id;
    }

    public void setDisplayName(String displayName) {
        String old = getDisplayName();
        this.displayName = displayName;
        changes.firePropertyChange("displayName", old, getDisplayName());
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setViewClass(Class viewClass) {
        this.viewClass = viewClass;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public PageComponent createPageComponent() {
        AbstractView view = (AbstractView) BeanUtils.instantiateClass(viewClass);
        view.setDescriptor(this);
        return view;
    }

    public ActionCommand createShowViewCommand(final ApplicationWindow window) {
        ActionCommand command = new ActionCommand();
        command.setLabel(getDisplayName());
        command.setCommandExecutor(new ActionCommandExecutor() {
            public void execute() {
                window.getPage().showView(getId());
            }
        });
        return command;
    }
}
