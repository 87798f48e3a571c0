package com.seltatro.dbwrenchgui.db;

import com.seltatro.dbwrench.object.Table;

import javax.swing.JPanel;

// STUB until issue F: lists a table's rows.
public class TableDataPanel extends JPanel {
	public static final String OPENING_EDITOR = "Opening editor...";

	/**
	 * Opens the table's data in a window.
	 */
	public static void show(Table table) {
	}
}
