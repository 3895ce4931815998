/*
 * A Swing panel that acts as a docking surface. It hands itself to its docking manager in both
 * argument positions and keeps the rectangle where a child frame should appear. It returns itself
 * as both the component and the control.
 */
package com.zenbetro.richclient.application.support;

import com.zenbetro.dock.DockingBase;
import com.zenbetro.dock.DockingManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.springframework.richclient.factory.ControlFactory;

public class JPanelDockingBase extends JPanel implements DockingBase, ControlFactory 
{

	private DockingManager dockMan;
	private java.awt.Rectangle dockRect;

	public JPanelDockingBase() 
	{
		// The manager is created once, here, and lives as long as the panel.
		dockMan = new DockingManager(this, this);
	}
	
	public void setChildFrame2BShown(java.awt.Rectangle r)
	{
		// Stored only; null is accepted and returned unchanged by getChildFrameRect.
		dockRect = r;
	}

	public java.awt.Rectangle getChildFrameRect()
	{
		return dockRect;
	}

	public DockingManager getDockingManager()
	{
		return dockMan;
	}

	public java.awt.Component getItsComponent()
	{
		return this;
	}
	/* (non-Javadoc)
	 * @see org.springframework.richclient.factory.ControlFactory#getControl()
	 */
	public JComponent getControl() 
	{
		return this;
	}

}
