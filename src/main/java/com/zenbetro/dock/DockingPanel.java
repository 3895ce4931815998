package com.zenbetro.dock;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A dockable panel: a title bar over its content, with the side (dock type), size and
 * position it was last docked at. The layout given must be a BorderLayout: the title and
 * content take its centre, and panels docked into this one take its sides.
 */
@SuppressWarnings("serial")
public class DockingPanel extends JPanel {

	private JPanel frame = new JPanel(new BorderLayout());
	private JLabel titleBar = new JLabel(" ");
	private Component contentPane;
	private int lastDockType;
	private Dimension lastDim;
	private Point lastPosition;

	public DockingPanel(LayoutManager layout) {
		super(layout);
		titleBar.setBorder(BorderFactory.createEtchedBorder());
		frame.add(titleBar, BorderLayout.NORTH);
		add(frame, BorderLayout.CENTER);
	}

	public void setTitleText(String title) {
		titleBar.setText(title);
	}

	public void setContentPane(Component content) {
		if (contentPane != null)
			frame.remove(contentPane);
		contentPane = content;
		frame.add(content, BorderLayout.CENTER);
	}

	public int getLastDockType() {
		return lastDockType;
	}

	public void setLastDockType(int dockType) {
		lastDockType = dockType;
	}

	public Dimension getLastDim() {
		return lastDim;
	}

	public void setLastDim(Dimension dim) {
		lastDim = dim;
	}

	public void setLastPosition(Point position) {
		lastPosition = position;
	}
}
