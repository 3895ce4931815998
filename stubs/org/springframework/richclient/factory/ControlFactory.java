/* Stand-in for Spring Rich Client: something that makes a control. */
package org.springframework.richclient.factory;

import javax.swing.JComponent;

public interface ControlFactory {
    JComponent getControl();
}
