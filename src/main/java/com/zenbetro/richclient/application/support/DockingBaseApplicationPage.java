/*
 * Lays out Spring Rich Client page components through a DockingManager. Every created component
 * gets a DockablePageComponentPane and has its control built at once. The first component added
 * becomes the seed of a new DockingManager; each later one is registered under its id and docked.
 * getControl builds the descriptor's initial layout on first use, whose addView calls show each
 * view, then returns the manager's main panel. The page is also the DockingBase handed to the
 * manager and stores the rectangle passed to setChildFrame2BShown.
 */
package com.zenbetro.richclient.application.support;

import com.zenbetro.dock.DockingBase;
import com.zenbetro.dock.DockingManager;
import com.zenbetro.dock.DockingPanel;

import javax.swing.JComponent;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageComponentPane;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.PageLayoutBuilder;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.application.support.DefaultViewContext;

public class DockingBaseApplicationPage extends AbstractApplicationPage implements PageLayoutBuilder, DockingBase
{
	private DockingManager dockMan;
	/**
	 * Set only through setChildFrame2BShown and read back through getChildFrameRect.
	 */
	private java.awt.Rectangle dockRect;
	
	public DockingBaseApplicationPage(ApplicationWindow window, PageDescriptor pageDescriptor)
	{
		super( window,  pageDescriptor);
	}
	
	/**
	 * Revalidates and repaints the main docking panel, when a manager exists, before moving focus
	 * to the pane; always reports success.
	 */
	protected boolean giveFocusTo(PageComponent pageComponent)
	{
		System.out.println("DefaultApplicationPage :: giveFocusTo    pageComponent = " + pageComponent.getId());
		PageComponentPane pane = pageComponent.getContext().getPane();
		if(dockMan!=null)
		{
			dockMan.getMainPanel().validate();
			dockMan.getMainPanel().repaint();
		}
		pane.requestFocusInWindow();
		return true;
	}
	
	protected PageComponent createPageComponent(PageComponentDescriptor pageComponentDescriptor)
	{
		System.out.println("DockingBaseApplicationPage :: createPageComponent   PageComponentDescriptor = " + pageComponentDescriptor.getId());
		PageComponent pageComponent = pageComponentDescriptor.createPageComponent();
		pageComponent.setContext(new DefaultViewContext(this, new DockablePageComponentPane(pageComponent)));
		// Builds the component's own control now, before it is made the active component.
		pageComponent.getControl();
		setActiveComponent(pageComponent);
		return pageComponent;
	}
	
	protected void addPageComponent(PageComponent pageComponent)
	{
		super.addPageComponent(pageComponent);
		System.out.println("DockingBaseApplicationPage :: addPageComponent      pageComponent = " + pageComponent.getId());
		DockingPanel componentPaneControl = (DockingPanel)pageComponent.getContext().getPane().getControl();
		// The first component is not registered or docked here; the manager is constructed around
		// its panel instead.
		if(dockMan==null)
		{
			dockMan = new DockingManager(componentPaneControl, this);
		}
		else
		{
			dockMan.registerDockPanel(pageComponent.getId(), componentPaneControl);
			dockMan.dock(componentPaneControl);
		}
	}
	public void addView(String viewDescriptorId)
	{
		System.out.println("DockingBaseApplicationPage :: addView    viewID = " + viewDescriptorId);
		showView(viewDescriptorId);
	}
	
	public JComponent getControl()
	{
		System.out.println("DockingBaseApplicationPage :: getControl   ID = " + getId());
		// dockMan stays null until the first component is added, so it marks that the initial
		// layout has not been built yet.
		if (dockMan == null) {
            getPageDescriptor().buildInitialLayout(this);
            setActiveComponent();
        }
		return dockMan.getMainPanel();
	}
	
	public void setChildFrame2BShown(java.awt.Rectangle r)
	{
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

	/**
	 * Returns the same panel as getControl but never builds the layout, so getControl must have
	 * run first.
	 */
	public java.awt.Component getItsComponent()
	{
		return dockMan.getMainPanel();
	}
}
