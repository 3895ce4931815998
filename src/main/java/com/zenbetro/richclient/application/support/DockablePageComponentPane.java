/*
 * Wraps a page component's control in a non-focusable scroll pane inside a DockingPanel titled
 * with the component's display name. It keeps that title in step with the component whenever a
 * property change reaches this pane.
 */
package com.zenbetro.richclient.application.support;

import com.zenbetro.dock.DockingPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageComponentPane;

public class DockablePageComponentPane extends PageComponentPane {

	public DockablePageComponentPane(PageComponent component) {
		super(component);
	}

	/**
	 * The returned DockingPanel is what DockingBaseApplicationPage casts the pane control to, so
	 * this must keep returning a DockingPanel. The panel starts with a preset last size of 250x400
	 * at position (0,0).
	 */
	protected JComponent createControl() {
		PageComponent pageComponent = getPageComponent();

		
		JComponent pageComponentControl = getPageComponent().getControl();
		JScrollPane scrollPane = new JScrollPane();
		// The scroll pane itself does not take keyboard focus.
		scrollPane.setFocusable(false);
		
		scrollPane.getViewport().add(pageComponentControl);

		DockingPanel dockPanel = new DockingPanel(new BorderLayout());

		dockPanel.setTitleText(pageComponent.getDisplayName());
		dockPanel.setContentPane(scrollPane);
		dockPanel.setLastDockType(3);
		
		dockPanel.setLastDim(new Dimension(250, 400));
		dockPanel.setLastPosition(new java.awt.Point(0,0));

		return dockPanel;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		handleViewPropertyChange();
	}

	/**
	 * The cast holds because createControl always builds a DockingPanel.
	 */
	protected void handleViewPropertyChange() {
		PageComponent pageComponent = getPageComponent();
		DockingPanel dockPanel = (DockingPanel) getControl();
		dockPanel.setTitleText(pageComponent.getDisplayName());
	}
}
