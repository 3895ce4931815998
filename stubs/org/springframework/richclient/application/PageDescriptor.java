/* Stand-in for Spring Rich Client: describes a page and its initial layout. */
package org.springframework.richclient.application;

public interface PageDescriptor {
    String getId();

    void buildInitialLayout(PageLayoutBuilder builder);
}
