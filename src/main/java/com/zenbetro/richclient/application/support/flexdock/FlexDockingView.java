/*
 * A FlexDock view that passes its name, title and tab text straight to the base class.
 */
package com.zenbetro.richclient.application.support.flexdock;

import org.flexdock.view.View;

@SuppressWarnings("serial")
public class FlexDockingView extends View
{

	public FlexDockingView(String name, String title, String tabText) 
	{
		super(name, title, tabText);
	}
}
