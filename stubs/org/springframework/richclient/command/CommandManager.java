/* Stand-in for Spring Rich Client: finds the command groups of the context it lives in. */
package org.springframework.richclient.command;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class CommandManager implements BeanFactoryAware {
    private BeanFactory beanFactory;

    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public CommandGroup getCommandGroup(String groupId) {
        return beanFactory.containsBean(groupId) ? (CommandGroup) beanFactory.getBean(groupId) : null;
    }
}
