/* Stand-in for Spring Rich Client: a page descriptor whose id is its bean name. */
package org.springframework.richclient.application.support;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.richclient.application.PageDescriptor;

public abstract class AbstractPageDescriptor implements PageDescriptor, BeanNameAware {
    private String id;

    public void setBeanName(String name) {
        this.id = name;
    }

    public String getId() {
        return id;
    }
}
