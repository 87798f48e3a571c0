package com.seltatro.dbwrenchgui.db;

import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.Table;

import java.awt.Rectangle;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

// STUB until issue F: edits one row.
public class DbRowEditPanel extends JPanel {
	public DbRowEditPanel(Database db, Table table, Map rowValues, JdbcConfig cfg) {
	}

	public void setParentDialog(JDialog dlg) {
	}

	public Rectangle getPreferredBounds() {
		return new Rectangle();
	}

	public void setWidgetFocus() {
	}

	public boolean getDataChanged() {
		return false;
	}
}
