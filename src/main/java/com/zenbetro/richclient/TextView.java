package com.zenbetro.richclient;

import com.zenbetro.richclient.application.support.ExtendedAbstractView;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/** A view holding a text area that starts with the view's caption. */
public class TextView extends ExtendedAbstractView {

	protected JComponent createViewComponent() {
		return new JTextArea(getCaption());
	}
}
