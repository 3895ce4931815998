/* Stand-in for Spring Rich Client: a page of one view, under the view's id. */
package org.springframework.richclient.application.support;

import org.springframework.richclient.application.PageLayoutBuilder;
import org.springframework.richclient.application.ViewDescriptor;

public class SingleViewPageDescriptor extends AbstractPageDescriptor {
    public SingleViewPageDescriptor(ViewDescriptor viewDescriptor) {
        setBeanName(viewDescriptor.getId());
    }

    public void buildInitialLayout(PageLayoutBuilder builder) {
        builder.addView(getId());
    }
}
