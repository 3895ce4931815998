/*
 * Builds a menu group of show-view commands once its properties are set. The ids in viewDescrIDs
 * are merged with the view ids of the page descriptor named by pageID, skipping duplicates. Each
 * resulting id is then looked up as a ViewDescriptor bean, and its show-view command, created with
 * the window held at that moment, is added to the group. pageID must be set before
 * afterPropertiesSet runs.
 */
package com.zenbetro.richclient.application.support.flexdock;

import java.util.ArrayList;
import java.util.List;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.config.ApplicationWindowAware;
import org.springframework.richclient.command.CommandGroup;

public class ShowViewMenu extends CommandGroup implements ApplicationWindowAware {
	private ApplicationWindow window;
	private String pageID;
	private List viewDescrIDs; // View descriptor IDs defined into XML
	
	public void setApplicationWindow(ApplicationWindow window) {
		this.window = window;
	}
	
	public void setPageID(String pageID) {
		this.pageID = pageID;
	}

	public String getPageID() {
		return pageID;
	}
	
	
	public void setViewDescrIDs(List l) {
		viewDescrIDs = l;
	}

	public List getViewDescrIDs() {
		return viewDescrIDs;
	}


	/**
	 * Menu entries are built only after the superclass setup and after the injected properties,
	 * including pageID, are in place.
	 */
	public void afterPropertiesSet() {		
		super.afterPropertiesSet();
		populate();
	}

	private void populate() {
		        
		ApplicationServices services = Application.services();
        
		// The bean named by pageID must be a FlexPageDescriptor; any other type fails the cast.
		FlexPageDescriptor flexPageDescr = (FlexPageDescriptor) services.getBean(pageID);
		
        // If a base list of ids was provided via Spring, we will
		// add the active Page's view IDs to this list of ids,
		// so they appear on the menu, too.
        if (viewDescrIDs == null) {
            // With no configured list, the menu holds only the page's own views.
            viewDescrIDs = new ArrayList();
        }
       
        List activeViewDescrIDs = flexPageDescr.getViewDescriptors();
        for (int i = 0; i < activeViewDescrIDs.size(); i++) {
            String viewID = (String) activeViewDescrIDs.get(i);
            
            // Configured ids come first in their order, and page ids are appended in page order;
            // for example configured [a, b] plus page [b, c] gives [a, b, c]. The list injected
            // through setViewDescrIDs is extended in place.
            if (!viewDescrIDs.contains(viewID)) {
               viewDescrIDs.add(viewID);
            }
        }
        
		for (int i = 0; i < viewDescrIDs.size(); ++i) {
			String viewID = (String)viewDescrIDs.get(i);
			// Every id, configured or from the page, must name a ViewDescriptor bean, or this cast
			// fails.
			ViewDescriptor view = (ViewDescriptor)services.getBean(viewID);
			addInternal(view.createShowViewCommand(window));
		}
	}	
}
