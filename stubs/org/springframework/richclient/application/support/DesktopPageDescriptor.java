/* Stand-in for Spring Rich Client: a page of the listed views. */
package org.springframework.richclient.application.support;

import java.util.List;

import org.springframework.richclient.application.PageLayoutBuilder;

public class DesktopPageDescriptor extends AbstractPageDescriptor {
    private List viewDescriptors;

    public List getViewDescriptors() {
        return viewDescriptors;
    }

    public void setViewDescriptors(List viewDescriptors) {
        this.viewDescriptors = viewDescriptors;
    }

    public void buildInitialLayout(PageLayoutBuilder builder) {
        for (int i = 0; i < viewDescriptors.size(); i++) {
            builder.addView((String) viewDescriptors.get(i));
        }
    }
}
