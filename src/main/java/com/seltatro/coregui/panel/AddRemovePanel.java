package com.seltatro.coregui.panel;

import javax.swing.JButton;
import javax.swing.JPanel;

// STUB until issue G.
public class AddRemovePanel extends JPanel {
	public JButton btnAdd = new JButton("Add");
	public JButton btnRemove = new JButton("Remove");
}
