package com.seltatro.dbwrenchgui.db;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.coregui.helper.GuiMessageHelper;
import com.seltatro.dbwrench.db.JdbcHelper;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edits one row of a table on the server, a field per column filled from the row. Save runs an
 * INSERT when there is no row, else an UPDATE of that one row, keyed by the primary key's old
 * values.
 */
public class DbRowEditPanel extends JPanel {
	private final Table table_;
	private final Map rowValues_;
	private final JdbcConfig cfg_;
	final Map<String, JTextField> fields_ = new LinkedHashMap<>();
	private final JButton saveBtn_ = new JButton("Save");
	private JDialog dlg_;
	private boolean dataChanged_;

	public DbRowEditPanel(Database db, Table table, Map rowValues, JdbcConfig cfg) {
		super(new BorderLayout());
		table_ = table;
		rowValues_ = rowValues;
		cfg_ = cfg;
		JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
		for (Column col : getColumns(table)) {
			JTextField field = new JTextField(toText(rowValues == null ? null : rowValues.get(col.getName())), 20);
			fields_.put(col.getName(), field);
			form.add(new JLabel(col.getName() + " (" + col.getDataTypeDesc() + ")"));
			form.add(field);
		}
		GuiHelper.addEmptyBorder(form);
		add(new JScrollPane(form), BorderLayout.CENTER);
		saveBtn_.addActionListener(e -> onSave());
		JButton cancelBtn = new JButton("Cancel");
		cancelBtn.addActionListener(e -> dlg_.dispose());
		JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btns.add(saveBtn_);
		btns.add(cancelBtn);
		add(btns, BorderLayout.SOUTH);
	}

	static List<Column> getColumns(Table table) {
		return table.values(Column.getClassName());
	}

	/**
	 * The statement for the texts by column name, an INSERT when oldRow is null; its values go
	 * into params. An empty text is NULL for a nullable column; on insert it leaves out an
	 * auto-number column or one with a default, so the server fills it. An UPDATE sets only the
	 * columns whose text changed, and there is none (null) when no text did.
	 */
	static String buildSql(Table table, Map oldRow, Map<String, String> texts, List<Object> params) {
		List<String> nms = new ArrayList<>();
		for (Column col : getColumns(table)) {
			String text = texts.get(col.getName());
			if (oldRow == null ? text.isEmpty() && (col.getIsAutoNumber() || col.getDefault() != null)
				: text.equals(toText(oldRow.get(col.getName())))) {
				continue;
			}
			nms.add(JdbcHelper.quote(col.getName()));
			params.add(text.isEmpty() && col.getIsNullable() ? null : text);
		}
		if (oldRow == null) {
			return "INSERT INTO " + JdbcHelper.quote(table) + " (" + String.join(", ", nms) + ") VALUES ("
				+ String.join(", ", Collections.nCopies(nms.size(), "?")) + ")";
		}
		if (nms.isEmpty()) {
			return null;
		}
		// without a primary key every old value finds the row, and one of equal rows is the one
		// edited; <=> matches NULLs too
		PrimaryKey pk = table.getPrimaryKey();
		List<String> keys = new ArrayList<>();
		for (Column col : getColumns(table)) {
			if (pk == null || pk.containsColumnName(col.getName())) {
				keys.add(JdbcHelper.quote(col.getName()) + " <=> ?");
				params.add(oldRow.get(col.getName()));
			}
		}
		return "UPDATE " + JdbcHelper.quote(table) + " SET " + String.join(" = ?, ", nms) + " = ? WHERE "
			+ String.join(" AND ", keys) + " LIMIT 1";
	}

	/**
	 * @return false when an edit changed nothing, so nothing was written
	 * @throws SQLException also when no row took the change, as the row changed on the server
	 */
	static boolean save(Connection con, Table table, Map oldRow, Map<String, String> texts) throws SQLException {
		List<Object> params = new ArrayList<>();
		String sql = buildSql(table, oldRow, texts, params);
		if (sql == null) {
			return false;
		}
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			if (ps.executeUpdate() != 1) {
				throw new SQLException("The row was not found on the server; it may have changed since it was listed");
			}
		}
		return true;
	}

	/**
	 * A field's text for a value of the row.
	 */
	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}

	void saveRow() throws SQLException {
		Map<String, String> texts = new LinkedHashMap<>();
		fields_.forEach((nm, field) -> texts.put(nm, field.getText()));
		try (Connection con = JdbcHelper.connect(cfg_)) {
			dataChanged_ = save(con, table_, rowValues_, texts);
		}
	}

	/**
	 * The dialog stays open on a server error, so the values can be mended.
	 */
	private void onSave() {
		try {
			saveRow();
			dlg_.dispose();
		} catch (SQLException e) {
			GuiMessageHelper.showGeneralAppErrMsg(this, JdbcHelper.cleanMySqlConnErrMsg(e.getMessage()));
		}
	}

	public void setParentDialog(JDialog dlg) {
		dlg_ = dlg;
		dlg.getRootPane().setDefaultButton(saveBtn_);
	}

	/**
	 * No place given, so the dialog is centred.
	 */
	public Rectangle getPreferredBounds() {
		Dimension size = getPreferredSize();
		return new Rectangle(0, 0, Math.max(size.width + 40, 360), Math.min(size.height + 60, 600));
	}

	public void setWidgetFocus() {
		fields_.values().stream().findFirst().ifPresent(JTextField::requestFocusInWindow);
	}

	public boolean getDataChanged() {
		return dataChanged_;
	}
}
