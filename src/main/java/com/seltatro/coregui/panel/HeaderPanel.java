package com.seltatro.coregui.panel;

import javax.swing.JPanel;

// STUB until issue G.
public class HeaderPanel extends JPanel {
	public HeaderPanel(String title, int pad, boolean b) {
	}
}
