/*
 * Centres a window on the screen by positioning it relative to nothing.
 */
package com.zenbetro.interfaces;

import java.awt.Window;

public class InterfaceManager {

	public static void centerFrameOnScreen(Window window) {
		window.setLocationRelativeTo(null);
	}
}
