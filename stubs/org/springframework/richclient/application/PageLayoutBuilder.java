/* Stand-in for Spring Rich Client: what a page descriptor lays views out with. */
package org.springframework.richclient.application;

public interface PageLayoutBuilder {
    void addView(String viewDescriptorId);
}
