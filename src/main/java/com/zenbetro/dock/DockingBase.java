package com.zenbetro.dock;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * What panels are docked into: it has a DockingManager and the component that holds them.
 */
public interface DockingBase {

	void setChildFrame2BShown(Rectangle r);

	/**
	 * The test expects this to equal the last rectangle given to setChildFrame2BShown.
	 */
	Rectangle getChildFrameRect();

	DockingManager getDockingManager();

	Component getItsComponent();
}
