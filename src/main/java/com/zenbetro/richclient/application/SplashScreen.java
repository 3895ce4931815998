/*
 * Shows a titled splash dialog centred on screen, and hides and disposes it on request.
 */
package com.zenbetro.richclient.application;

import com.zenbetro.interfaces.InterfaceManager;
import com.zenbetro.interfaces.SplashDlg;

public class SplashScreen {

	SplashDlg startSplash;
	String title;

	public void setTitle(String title) {
		this.title = title;
	}

	public void showSplash() {
		// Disposes any splash shown earlier before creating a new one.
		closeSplash();
		startSplash = new SplashDlg(title);
		InterfaceManager.centerFrameOnScreen(startSplash);
		startSplash.pack();
		startSplash.setVisible(true);
	}

	public void closeSplash() {
		if (startSplash==null)
			return;
		startSplash.setVisible(false);
		startSplash.dispose();
	}
	
	public boolean isShown()
	{
		// True only while a dialog exists and is still visible.
		if (startSplash!=null && startSplash.isVisible())
			return true;
		else
			return false;
	}
}
