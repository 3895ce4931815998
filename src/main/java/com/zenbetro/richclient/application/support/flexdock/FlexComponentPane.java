/*
 * Wraps a page component's control in a FlexDockingView named by the component id and titled with
 * its display name. Close and pin actions are added unless the FlexViewDescriptor marks the view
 * as root. Selection changes on the view are forwarded as focus gained or lost to the page's
 * currently active component.
 */
package com.zenbetro.richclient.application.support.flexdock;

import com.zenbetro.richclient.application.support.ExtendedAbstractView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentDescriptor;
import org.springframework.richclient.application.PageComponentPane;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.application.support.AbstractView;

public class FlexComponentPane extends PageComponentPane 
{

	private AbstractApplicationPage applicationPage;
	
	public FlexComponentPane(PageComponent component, AbstractApplicationPage applicationPage) 
	{
		super(component);
		this.applicationPage = applicationPage;
		// Only an ExtendedAbstractView passes its singleton flag to the pane; other components
		// keep the pane's default.
		if (component instanceof ExtendedAbstractView)
			setSingleton(((ExtendedAbstractView) component).isSingle());
	}

	protected JComponent createControl()
	{
		PageComponent pageComp = getPageComponent();
		
		JComponent control = pageComp.getControl();
        // This id is what FlexApplicationPage.closeView later uses to find the view.
        FlexDockingView flexView = new FlexDockingView(getPageComponent().getId(), getPageComponent().getDisplayName(), getPageComponent().getDisplayName());
        boolean isRootView = false;
		if (pageComp instanceof AbstractView)
		{
			AbstractView pageView = (AbstractView)pageComp;
			PageComponentDescriptor pageCompDescr = pageView.getDescriptor();
			if (pageCompDescr instanceof FlexViewDescriptor) 
			{
				FlexViewDescriptor flexViewDescr = (FlexViewDescriptor)pageCompDescr;
				isRootView = flexViewDescr.isRootView();
			}
		}
        flexView.setContentPane(control);
        // Root views get neither action; any other view, including one without a
        // FlexViewDescriptor, gets both.
        if (!isRootView)
        {
        	flexView.addAction("close");
        	flexView.addAction("pin");
        }
		
		flexView.addPropertyChangeListener("selected", new PropertyChangeListener() 
		{
			public void propertyChange(PropertyChangeEvent evt) 
			{
				// Notifies the page's active component, which need not be this pane's component;
				// any value other than TRUE counts as focus lost.
				if (evt.getNewValue().equals(Boolean.TRUE))
				{
					applicationPage.getActiveComponent().componentFocusGained();
				}
				else
				{
					applicationPage.getActiveComponent().componentFocusLost();
				}
			}
        });
		
		return flexView;
	}
	
	/**
	 * The title follows the display name and the tooltip follows the caption.
	 */
	protected void handleViewPropertyChange()
	{
		FlexDockingView frame = (FlexDockingView)getControl();
		frame.setTitle(getPageComponent().getDisplayName());
		frame.setToolTipText(getPageComponent().getCaption());
	}
}
