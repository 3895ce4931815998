/*
 * Stand-in for Spring Rich Client: the hooks of a window's life, and the window's commands,
 * which are beans of a per-window Spring context (windowCommandBarDefinitions), child of the
 * application's, where each ApplicationWindowAware bean gets the opening window first.
 */
package org.springframework.richclient.application.config;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.support.ApplicationWindowCommandManager;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.progress.StatusBarCommandGroup;

public class ApplicationLifecycleAdvisor implements ApplicationContextAware {
    private ApplicationContext applicationContext;
    private String windowCommandBarDefinitions;
    private ApplicationWindow openingWindow;
    private GenericApplicationContext windowContext;

    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setWindowCommandBarDefinitions(String location) {
        this.windowCommandBarDefinitions = location;
    }

    public void onPreWindowOpen(ApplicationWindowConfigurer configurer) {
        openingWindow = configurer.getWindow();
    }

    public void onCommandsCreated(ApplicationWindow window) {
    }

    public void onWindowCreated(ApplicationWindow window) {
    }

    public void showIntroComponentIfNecessary(ApplicationWindow window) {
    }

    public void onWindowOpened(ApplicationWindow window) {
    }

    public boolean onPreWindowClose(ApplicationWindow window) {
        return true;
    }

    public ApplicationWindowCommandManager createWindowCommandManager() {
        windowContext = new GenericApplicationContext(applicationContext);
        windowContext.getBeanFactory().addBeanPostProcessor(new BeanPostProcessor() {
            public Object postProcessBeforeInitialization(Object bean, String name) {
                if (bean instanceof ApplicationWindowAware) {
                    ((ApplicationWindowAware) bean).setApplicationWindow(openingWindow);
                }
                return bean;
            }
        });
        new XmlBeanDefinitionReader(windowContext).loadBeanDefinitions(windowCommandBarDefinitions);
        windowContext.refresh();
        return (ApplicationWindowCommandManager) windowContext.getBean("windowCommandManager");
    }

    public CommandGroup getMenuBarCommandGroup() {
        return (CommandGroup) windowContext.getBean("menuBar");
    }

    public CommandGroup getToolBarCommandGroup() {
        return (CommandGroup) windowContext.getBean("toolBar");
    }

    public StatusBarCommandGroup getStatusBarCommandGroup() {
        return new StatusBarCommandGroup();
    }
}
