package com.seltatro.coregui.label;

import javax.swing.JLabel;

/**
 * The label that tells what a panel is doing.
 */
public class StatusLabel extends JLabel {
	public StatusLabel(String text) {
		super(text);
	}
}
