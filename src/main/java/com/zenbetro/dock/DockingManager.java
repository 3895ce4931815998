package com.zenbetro.dock;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Docks panels into a main panel. A panel's dock type names the side it goes to:
 * 0 north, 1 south, 2 east, 3 west. Panels docked on one side share it and all stay visible.
 */
public class DockingManager {

	private static final String[] SIDES = { BorderLayout.NORTH, BorderLayout.SOUTH, BorderLayout.EAST, BorderLayout.WEST };

	private JComponent mainPanel;
	private Map dockPanels = new HashMap();
	private JPanel[] sides = new JPanel[SIDES.length];

	public DockingManager(JComponent mainPanel, DockingBase base) {
		this.mainPanel = mainPanel;
		if (!(mainPanel.getLayout() instanceof BorderLayout))
			mainPanel.setLayout(new BorderLayout());
	}

	public JComponent getMainPanel() {
		return mainPanel;
	}

	public void registerDockPanel(String id, DockingPanel panel) {
		dockPanels.put(id, panel);
	}

	public void dock(DockingPanel panel) {
		int side = panel.getLastDockType();
		if (sides[side] == null) {
			sides[side] = new JPanel(side < 2 ? new GridLayout(1, 0) : new GridLayout(0, 1));
			mainPanel.add(sides[side], SIDES[side]);
		}
		panel.setPreferredSize(panel.getLastDim());
		sides[side].add(panel);
		mainPanel.revalidate();
	}
}
