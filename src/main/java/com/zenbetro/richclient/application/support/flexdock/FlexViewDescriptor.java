package com.zenbetro.richclient.application.support.flexdock;

import org.springframework.richclient.application.support.DefaultViewDescriptor;

/**
 * A view placed by FlexDock: docked into the region of its relative parent view at the given
 * ratio, or the root view of its page.
 */
public class FlexViewDescriptor extends DefaultViewDescriptor {

	private String relativeParentID;
	private String region;
	private String ratio;
	private boolean rootView;

	public String getRelativeParentID() {
		return relativeParentID;
	}

	public void setRelativeParentID(String relativeParentID) {
		this.relativeParentID = relativeParentID;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public boolean isRootView() {
		return rootView;
	}

	public void setRootView(boolean rootView) {
		this.rootView = rootView;
	}
}
