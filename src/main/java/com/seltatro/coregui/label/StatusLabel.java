package com.seltatro.coregui.label;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * The label that tells what a panel is doing.
 */
public class StatusLabel extends JLabel {
	public StatusLabel(String text) {
		super(text);
	}

	/**
	 * Workers set the text off the event thread, so the change is handed to it.
	 */
	@Override
	public void setText(String text) {
		if (SwingUtilities.isEventDispatchThread()) {
			super.setText(text);
		} else {
			SwingUtilities.invokeLater(() -> super.setText(text));
		}
	}
}
