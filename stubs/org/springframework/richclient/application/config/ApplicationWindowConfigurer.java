/* Stand-in for Spring Rich Client: the settings a window is opened with. */
package org.springframework.richclient.application.config;

import java.awt.Dimension;
import java.awt.Image;

import org.springframework.richclient.application.ApplicationWindow;

public abstract class ApplicationWindowConfigurer {
    private final ApplicationWindow window;
    private String title;
    private Image image;
    private Dimension initialSize = new Dimension(800, 600);
    /**
     * The three show flags start false here, while Spring Rich Client's
     * DefaultApplicationWindowConfigurer starts them true.
     */
    private boolean showMenuBar;
    private boolean showToolBar;
    private boolean showStatusBar;

    protected ApplicationWindowConfigurer(ApplicationWindow window) {
        this.window = window;
    }

    public ApplicationWindow getWindow() {
        return window;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Dimension getInitialSize() {
        return initialSize;
    }

    public void setInitialSize(Dimension initialSize) {
        this.initialSize = initialSize;
    }

    public boolean getShowMenuBar() {
        return showMenuBar;
    }

    public void setShowMenuBar(boolean showMenuBar) {
        this.showMenuBar = showMenuBar;
    }

    public boolean getShowToolBar() {
        return showToolBar;
    }

    public void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    public boolean getShowStatusBar() {
        return showStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }
}
