/* Stand-in for Spring Rich Client: a page descriptor that names its page class. */
package org.springframework.richclient.application;

public interface PageDescriptorExt extends PageDescriptor {
    Class getPageClass();
}
