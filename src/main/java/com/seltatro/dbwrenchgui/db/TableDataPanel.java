package com.seltatro.dbwrenchgui.db;

import javax.swing.JPanel;

// STUB until issue F: lists a table's rows.
public class TableDataPanel extends JPanel {
	public static final String OPENING_EDITOR = "Opening editor...";
}
