/* Stand-in for Spring Rich Client: the application's beans, handed on to the Spring context. */
package org.springframework.richclient.application;

import org.springframework.context.ApplicationContext;

public class ApplicationServices {
    private final ApplicationContext context;

    public ApplicationServices(ApplicationContext context) {
        this.context = context;
    }

    public Object getBean(String name) {
        return context.getBean(name);
    }

    public Object getBean(String name, Class requiredType) {
        return context.getBean(name, requiredType);
    }

    public boolean containsBean(String name) {
        return context.containsBean(name);
    }
}
