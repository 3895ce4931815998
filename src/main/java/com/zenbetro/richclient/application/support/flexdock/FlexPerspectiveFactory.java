/*
 * Looks up the bean named by the page ID and, when it is a FlexPageDescriptor, loads each listed
 * view bean and feeds them to the initial layout sequence; otherwise the perspective is returned
 * empty.
 */
package com.zenbetro.richclient.application.support.flexdock;

import java.util.ArrayList;
import java.util.List;

import org.flexdock.docking.DockingConstants;
import org.flexdock.perspective.LayoutSequence;
import org.flexdock.perspective.Perspective;
import org.flexdock.perspective.PerspectiveFactory;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;

/**
 * Builds a page's FlexDock perspective from its FlexPageDescriptor: the root view first, then
 * each view relative to its parent, in its region and at its ratio.
 */
public class FlexPerspectiveFactory implements PerspectiveFactory {

	public Perspective getPerspective(String pageID) {
		Perspective perspective = new Perspective(pageID, pageID);
		ApplicationServices services = Application.services();
		Object pageDescr = services.getBean(pageID);
		if (pageDescr instanceof FlexPageDescriptor) {
			List viewIDs = ((FlexPageDescriptor) pageDescr).getViewDescriptors();
			List views = new ArrayList();
			for (int i = 0; i < viewIDs.size(); i++) {
				FlexViewDescriptor view = (FlexViewDescriptor) services.getBean((String) viewIDs.get(i));
				// Root views go to index 0 and others are appended, so views A, root R, B become
				// R, A, B.
				views.add(view.isRootView() ? 0 : views.size(), view);
			}
			LayoutSequence sequence = perspective.getInitialSequence(true);
			for (int i = 0; i < views.size(); i++) {
				FlexViewDescriptor view = (FlexViewDescriptor) views.get(i);
				String region = view.getRegion() != null ? view.getRegion() : DockingConstants.CENTER_REGION;
				// A missing ratio becomes -1; otherwise the string must parse as a float, so "0.3"
				// gives 0.3f.
				float ratio = view.getRatio() != null ? Float.parseFloat(view.getRatio()) : -1;
				sequence.add(view.getId(), view.isRootView() ? null : view.getRelativeParentID(), region, ratio);
			}
		}
		return perspective;
	}
}
