/*
 * Keeps application pages keyed by their id and notifies observers whenever the set of pages
 * changes. Managers form a tree: building one with a parent registers it as that parent's
 * sub-manager. Closing goes depth first, closing this manager's own pages and then each
 * sub-manager's, and stops at the first refusal.
 */
package com.zenbetro.richclient.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.springframework.richclient.application.ApplicationPage;
import org.springframework.util.Assert;

public class PageManager extends Observable {
	private Map pages = new HashMap();
	private PageManager parentManager;
	private List subManagers;

	public PageManager() {
		super();
	}
	
	public PageManager(PageManager parent) {
		Assert.notNull(parent);
		parent.addPageManager(this);
	}
	
	public String add(ApplicationPage page) {
		// The check is on the page object, not the id, so a different page with an id already
		// stored replaces the old entry and notifies observers.
		if (!pages.containsValue(page)) {
			pages.put(page.getId(), page);
			setChanged();
			notifyObservers();
		}
		return page.getId();
	}
	
	/**
	 * A manager already registered is not added again and keeps its parent link.
	 */
	private void addPageManager(PageManager pm) {
		if (subManagers == null)
			subManagers = new ArrayList();
		
		if (!subManagers.contains(pm)) {
			subManagers.add(pm);
			pm.parentManager = this;
		}
	}

	public boolean close() {
		// Closing all pages in the manager
		for (Iterator e = pages.keySet().iterator(); e.hasNext();) {
            ApplicationPage page = (ApplicationPage) pages.get(e.next());
            if (!page.close())
            	return false;
        }
		
		// Then closing the pages of all sub-managers
		if (subManagers != null) {
			for (Iterator e = subManagers.iterator(); e.hasNext();) {
				PageManager pm = (PageManager) e.next();
	            if (!pm.close())
	            	return false;
	        }
		}

		return true;
	}

	/**
	 * Returns a new array each call, so callers can change it without touching the map.
	 */
	public ApplicationPage[] getPages() {
		ApplicationPage[] managed = new ApplicationPage[pages.values().size()];
		pages.values().toArray(managed);
		return managed;		
	}
	
	public ApplicationPage getPage(String pageID) {
		return (ApplicationPage)pages.get(pageID);
	}
	
	public PageManager getParent() {
		return parentManager;
	}
	
	public final void remove(String pageID) {
		// Observers are told only when an entry was actually removed; an unknown id does nothing.
		if (pages.containsKey(pageID)) {
			pages.remove(pageID);
			setChanged();
			notifyObservers();
		}
	}
	
	public int size() {
		return pages.size();
	}
}
