/* Stand-in for Spring Rich Client: a page that creates, keeps and activates its page components. */
package org.springframework.richclient.application.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageDescriptor;

public abstract class AbstractApplicationPage implements ApplicationPage {
    private ApplicationWindow window;
    private PageDescriptor descriptor;
    private final List pageComponents = new ArrayList();
    private PageComponent activeComponent;

    public AbstractApplicationPage() {
    }

    public AbstractApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
        this.window = window;
        this.descriptor = descriptor;
    }

    public void setApplicationWindow(ApplicationWindow window) {
        this.window = window;
    }

    public void setDescriptor(PageDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String getId() {
        return descriptor.getId();
    }

    public ApplicationWindow getWindow() {
        return window;
    }

    public PageDescriptor getPageDescriptor() {
        return descriptor;
    }

    public void showView(String viewDescriptorId) {
        PageComponent component = findPageComponent(viewDescriptorId);
        if (component == null) {
            component = createPageComponent((PageComponentDescriptor) Application.services().getBean(viewDescriptorId));
            addPageComponent(component);
        }
        setActiveComponent(component);
    }

    public PageComponent findPageComponent(String id) {
        for (Iterator i = pageComponents.iterator(); i.hasNext();) {
            PageComponent component = (PageComponent) i.next();
            if (component.getId().equals(id)) {
                return component;
            }
        }
        return null;
    }

    protected abstract PageComponent createPageComponent(PageComponentDescriptor descriptor);

    protected abstract boolean giveFocusTo(PageComponent component);

    protected void addPageComponent(PageComponent component) {
        pageComponents.add(component);
    }

    public void setActiveComponent(PageComponent component) {
        // Only the active field changes, and no focus-lost or focus-gained call reaches either
        // component, unlike Spring Rich Client, whose page fires both on a switch.
        if (component != activeComponent && giveFocusTo(component)) {
            activeComponent = component;
        }
    }

    public void setActiveComponent() {
        if (activeComponent == null && !pageComponents.isEmpty()) {
            setActiveComponent((PageComponent) pageComponents.get(0));
        }
    }

    public PageComponent getActiveComponent() {
        return activeComponent;
    }

    protected void fireFocusGained(PageComponent component) {
        component.componentFocusGained();
    }

    /**
     * Returns true without closing any component, unlike Spring Rich Client, whose page closes
     * each component and can refuse to close.
     */
    public boolean close() {
        pageComponents.clear();
        activeComponent = null;
        return true;
    }
}
