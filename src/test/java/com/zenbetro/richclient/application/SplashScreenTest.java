/*
 * Checks that SplashScreen can be closed before it is shown, then shows a SplashDlg labelled with
 * the setTitle text and centred on the screen to within a pixel, and that closeSplash hides and
 * disposes that window.
 */
package com.zenbetro.richclient.application;

import static org.junit.Assert.*;

import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JLabel;

import org.junit.Test;

import com.zenbetro.interfaces.SplashDlg;

public class SplashScreenTest {

    @Test
    public void showsTitledSplashCentredAndClosesIt() {
        SplashScreen splash = new SplashScreen();
        splash.closeSplash();
        assertFalse(splash.isShown());
        splash.setTitle("Loading");
        splash.showSplash();
        assertTrue(splash.isShown());
        // Reads the startSplash field directly, which the shared package allows.
        SplashDlg dlg = splash.startSplash;
        assertEquals("Loading", ((JLabel) dlg.getContentPane().getComponent(0)).getText());
        Point centre = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
        assertEquals(centre.x, dlg.getBounds().getCenterX(), 1);
        assertEquals(centre.y, dlg.getBounds().getCenterY(), 1);
        splash.closeSplash();
        assertFalse(splash.isShown());
        assertFalse(dlg.isDisplayable());
    }
}
