/* Stand-in for Spring Rich Client: the running application, its services and windows. */
package org.springframework.richclient.application;

import org.springframework.context.ApplicationContext;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;

public class Application {
    private static Application instance;
    private final ApplicationLifecycleAdvisor lifecycleAdvisor;
    private final ApplicationServices services;
    private final WindowManager windowManager = new WindowManager();

    public Application(ApplicationLifecycleAdvisor lifecycleAdvisor, ApplicationContext context) {
        this.lifecycleAdvisor = lifecycleAdvisor;
        this.services = new ApplicationServices(context);
        instance = this;
    }

    /**
     * Before any Application is built this returns null, where Spring Rich Client's instance()
     * throws IllegalStateException.
     */
    public static Application instance() {
        return instance;
    }

    public static ApplicationServices services() {
        return instance.services;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public ApplicationLifecycleAdvisor getLifecycleAdvisor() {
        return lifecycleAdvisor;
    }
}
