/* Stand-in for Spring Rich Client: told when a window's page opens and closes. */
package org.springframework.richclient.application;

public interface PageListener {
    void pageOpened(ApplicationPage page);

    void pageClosed(ApplicationPage page);
}
