/*
 * Builds an application page on FlexDock. createControl, run lazily from getControl, puts an
 * optional toolbar at the top, looked up in the window's command manager as the page id plus
 * ".toolBar", and a FlexDock Viewport in the centre, then builds the descriptor's initial layout.
 * Every page component gets a FlexComponentPane. setActiveComponent docks a not yet docked view
 * beside the parent named by its FlexViewDescriptor, or into the main port, and only activates
 * views that are already docked. The page also keeps shared command executors keyed by command id.
 */
package com.zenbetro.richclient.application.support.flexdock;

import com.jgoodies.forms.factories.Borders;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.flexdock.docking.DockingManager;
import org.flexdock.docking.DockingPort;
import org.flexdock.docking.defaults.DefaultDockingPort;
import org.flexdock.docking.defaults.StandardBorderManager;
import org.flexdock.plaf.common.border.ShadowBorder;
import org.flexdock.view.View;
import org.flexdock.view.Viewport;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageComponentPane;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.application.support.DefaultApplicationPage;
import org.springframework.richclient.application.support.DefaultViewContext;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.util.Assert;

public class FlexApplicationPage extends DefaultApplicationPage
{

	/**
	 * Registered as a dockable under the page id; it is the fallback docking target and the
	 * component revalidated when focus moves.
	 */
	private DefaultDockingPort mainDockingPort;
	private JPanel mainControl;
	private JToolBar toolBar;
	public static final String toolBarBeanSuffix = ".toolBar";
	/**
	 * Maps command id to ActionCommandExecutor; created on the first register call, so null means
	 * nothing is registered.
	 */
	private Map sharedCommandExecutors;
	
	public FlexApplicationPage(final ApplicationWindow window, final PageDescriptor pageDescriptor) 
	{
		super(window, pageDescriptor);
	}
	
    protected PageComponent createPageComponent(PageComponentDescriptor descriptor) 
    {
    	PageComponent pageComponent = descriptor.createPageComponent();
    	// The pane also gets this page so that its selection listener can reach the page's active
    	// component.
    	pageComponent.setContext(new DefaultViewContext(this, new FlexComponentPane(pageComponent, this)));
    	return pageComponent;
    }
    
	public JComponent getControl() 
	{
		if (mainControl == null)
            createControl();
		return mainControl;
	}
	
	/**
	 * Uses mainDockingPort without a null check, so createControl must have run; it also notifies
	 * focus listeners and always returns true.
	 */
	protected boolean giveFocusTo(PageComponent pageComponent)
	{
		PageComponentPane pane = pageComponent.getContext().getPane();
		mainDockingPort.validate();
		mainDockingPort.repaint();
		pane.requestFocusInWindow();
		fireFocusGained(pageComponent);
		return true;
	}

	/**
	 * If the pane is an undocked FlexDockingView, this call only docks it and does not make it
	 * active. Otherwise the component becomes active unless it already is. Any exception, such as
	 * a NumberFormatException from a non-numeric ratio, is printed and not rethrown.
	 */
	public void setActiveComponent(PageComponent pageComponent)
	{
		try
		{
			JComponent paneCtrl = pageComponent.getContext().getPane().getControl();
			if (paneCtrl instanceof FlexDockingView && !DockingManager.isDocked(paneCtrl))
			{
				boolean docked = false;
				if (pageComponent instanceof AbstractView)
				{
					AbstractView pageView = (AbstractView)pageComponent;
					PageComponentDescriptor pageCompDescr = pageView.getDescriptor();
					if (pageCompDescr instanceof FlexViewDescriptor) 
					{
						FlexViewDescriptor flexViewDescr = (FlexViewDescriptor)pageCompDescr;
						// The parent is looked up among components already on the page; if none is
						// found, the view falls through to the main port.
						PageComponent parentComp = findPageComponent(flexViewDescr.getRelativeParentID());
						if (parentComp != null)
						{
							JComponent parentDockComp = parentComp.getContext().getPane().getControl();
							String region = flexViewDescr.getRegion();
							if (region != null)
							{
								String ratio = flexViewDescr.getRatio();
								if (ratio != null)
								{
									// A ratio of "0.3" becomes 0.3f and is passed as the split
									// ratio for docking in that region.
									float ratioF = Float.parseFloat(ratio);
									docked = DockingManager.dock(paneCtrl, parentDockComp, region, ratioF);
								}
								else
								{
									docked = DockingManager.dock(paneCtrl, parentDockComp, region);
								}
							}
							else
							{
								docked = DockingManager.dock(paneCtrl, parentDockComp);
							}
						}
					}
				}
				// Reached when no parent docking was tried or it returned false; the view then
				// docks into the main port.
				if (!docked)
				{
					docked = DockingManager.dock(paneCtrl, (DockingPort) mainDockingPort);
				}
			}
			else
			{
				if (this.getActiveComponent() != pageComponent)
					super.setActiveComponent(pageComponent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: the docking port must exist and be registered before buildInitialLayout,
	 * because views added during layout dock into it or beside views already docked. For page id
	 * "main", the toolbar group looked up is "main.toolBar".
	 */
	protected void createControl()
	{
		String pageID = getPageDescriptor().getId();
		mainControl = new JPanel(new BorderLayout());
		String toolbarID = pageID + toolBarBeanSuffix; 
		CommandGroup toolbarGroup = getWindow().getCommandManager().getCommandGroup(toolbarID);
        if (toolbarGroup != null)
        {
        	toolBar = (JToolBar) toolbarGroup.createToolBar();
	        toolBar.setOrientation(JToolBar.HORIZONTAL);
	        mainControl.add(toolBar, BorderLayout.NORTH);
        }
		mainDockingPort = new Viewport(pageID);
		DockingManager.registerDockable(mainDockingPort);
		mainDockingPort.setBorderManager(new StandardBorderManager(new ShadowBorder()));
		mainControl.add(mainDockingPort, BorderLayout.CENTER);
		mainControl.setBorder(Borders.DLU4_BORDER);
		getPageDescriptor().buildInitialLayout(this);
		
		setActiveComponent();
	}
	
    /**
     * Returns null when no executors were ever registered or none exists for the id; a null
     * commandId fails the assertion.
     */
    public ActionCommandExecutor getLocalCommandExecutor(String commandId) 
    {
        Assert.notNull(commandId, "The commandId is required");
        if (sharedCommandExecutors == null) {
            return null;
        }
        return (ActionCommandExecutor) sharedCommandExecutors.get(commandId);
    }
	
    /**
     * A null executor removes the registration; registering the same id again replaces the earlier
     * executor.
     */
    public void register(String commandId, ActionCommandExecutor executor) {
        Assert.notNull(commandId, "The command id is required");
        if (sharedCommandExecutors == null) {
            sharedCommandExecutors = new HashMap();
        }
        if (executor == null) {
            sharedCommandExecutors.remove(commandId);
        } else {
            sharedCommandExecutors.put(commandId, executor);
        }
    }
    
    /**
     * Does nothing unless a component with that id is on the page. The View looked up under the
     * same id is the one FlexComponentPane created with the component id.
     */
    public void closeView(String viewID)
    {
    	PageComponent pageComponent = findPageComponent(viewID);
    	if (pageComponent != null)
    	{
    		View view = View.getInstance(viewID);
    		DockingManager.close(view);
    	}
    }
    
    /**
     * Null before createControl runs or when no toolbar group exists for the page.
     */
    public JToolBar getToolBar()
    {
    	return toolBar;
    }
    
}
