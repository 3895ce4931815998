/* Stand-in for Spring Rich Client: a plain page that shows its views one under another. */
package org.springframework.richclient.application.support;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageComponentPane;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.PageLayoutBuilder;

public class DefaultApplicationPage extends AbstractApplicationPage implements PageLayoutBuilder {
    private JPanel control;

    public DefaultApplicationPage() {
    }

    public DefaultApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
        super(window, descriptor);
    }

    public JComponent getControl() {
        if (control == null) {
            control = new JPanel(new GridLayout(0, 1));
            getPageDescriptor().buildInitialLayout(this);
            setActiveComponent();
        }
        return control;
    }

    protected PageComponent createPageComponent(PageComponentDescriptor descriptor) {
        final PageComponent component = descriptor.createPageComponent();
        component.setContext(new DefaultViewContext(this, new PageComponentPane(component) {
            protected JComponent createControl() {
                return component.getControl();
            }
        }));
        getControl().add(component.getContext().getPane().getControl());
        return component;
    }

    protected boolean giveFocusTo(PageComponent component) {
        component.getContext().getPane().requestFocusInWindow();
        return true;
    }

    public void addView(String viewDescriptorId) {
        showView(viewDescriptorId);
    }
}
