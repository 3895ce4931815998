package com.zenbetro.interfaces;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * A small undecorated window that shows a title while the application loads.
 */
@SuppressWarnings("serial")
public class SplashDlg extends JWindow {

	public SplashDlg(String title) {
		JLabel label = new JLabel(title, SwingConstants.CENTER);
		label.setPreferredSize(new Dimension(360, 140));
		label.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, 2));
		getContentPane().add(label);
		pack();
	}
}
