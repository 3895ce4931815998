/* Stand-in for Spring Rich Client: a window's status bar. */
package org.springframework.richclient.progress;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.springframework.richclient.command.CommandGroup;

public class StatusBarCommandGroup extends CommandGroup {
    private JLabel control;

    public JComponent getControl() {
        if (control == null) {
            // Only a blank label, unlike Spring Rich Client, whose status bar shows messages and
            // progress.
            control = new JLabel(" ");
            control.setBorder(BorderFactory.createEtchedBorder());
        }
        return control;
    }

    public void setVisible(boolean visible) {
        getControl().setVisible(visible);
    }
}
