package com.seltatro.coregui.panel;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Add and remove buttons, one over the other, for a list beside them; the owner listens to them.
 */
public class AddRemovePanel extends JPanel {
	public JButton btnAdd = new JButton("Add");
	public JButton btnRemove = new JButton("Remove");

	public AddRemovePanel() {
		super(new GridLayout(0, 1, 4, 4));
		add(btnAdd);
		add(btnRemove);
	}
}
