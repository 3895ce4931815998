/* Stand-in for Spring Rich Client: describes and creates a page component. */
package org.springframework.richclient.application;

public interface PageComponentDescriptor {
    String getId();

    PageComponent createPageComponent();
}
