/* Stand-in for Spring Rich Client: a group of commands and groups, shown as a menu bar, menu or tool bar. */
package org.springframework.richclient.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import org.springframework.beans.factory.InitializingBean;

public class CommandGroup extends ActionCommand implements InitializingBean {
    private final List members = new ArrayList();
    private final List controls = new ArrayList();

    public void setMembers(List members) {
        this.members.addAll(members);
    }

    protected void addInternal(Object member) {
        members.add(member);
    }

    public void afterPropertiesSet() {
    }

    public JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        for (Iterator i = members.iterator(); i.hasNext();) {
            menuBar.add(createMenuItem(i.next()));
        }
        controls.add(menuBar);
        return menuBar;
    }

    private JMenuItem createMenuItem(Object member) {
        if (member instanceof CommandGroup) {
            JMenu menu = new JMenu((Action) member);
            for (Iterator i = ((CommandGroup) member).members.iterator(); i.hasNext();) {
                menu.add(createMenuItem(i.next()));
            }
            return menu;
        }
        return new JMenuItem((Action) member);
    }

    public JComponent createToolBar() {
        JToolBar toolBar = new JToolBar();
        for (Iterator i = members.iterator(); i.hasNext();) {
            toolBar.add((Action) i.next());
        }
        controls.add(toolBar);
        return toolBar;
    }

    public void setVisible(boolean visible) {
        for (Iterator i = controls.iterator(); i.hasNext();) {
            ((JComponent) i.next()).setVisible(visible);
        }
    }
}
