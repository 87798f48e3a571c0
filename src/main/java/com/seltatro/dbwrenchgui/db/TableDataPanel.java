/*
 * Shows one table's rows in a read-only grid and opens the row editor for a new row or the
 * selected one. refresh runs the query on a background worker. loadRows selects the table's
 * columns and keeps each value as text in a map ordered like the columns. done() then swaps in the
 * list and rebuilds the model from it in the same order, so grid row i is rows_.get(i), which the
 * Edit button relies on. The panel is its own status displayer, showing the worker's messages in
 * its label and animator.
 */
package com.seltatro.dbwrenchgui.db;

import com.seltatro.coreclasses.help.StrHelper;
import com.seltatro.coreclasses.interfaces.IRefreshable;
import com.seltatro.coregui.Icons;
import com.seltatro.coregui.display.Animator;
import com.seltatro.coregui.display.status.IStatusDisplayer;
import com.seltatro.coregui.helper.GuiMessageHelper;
import com.seltatro.coregui.jdesktop.swingworker.SwingWorker;
import com.seltatro.coregui.label.StatusLabel;
import com.seltatro.dbwrench.db.JdbcHelper;
import com.seltatro.dbwrench.jdbc.ConnMgr;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.db.worker.edit.RowEditDlgDisplayWorker;
import com.seltatro.dbwrenchgui.db.worker.helper.DbWorkerUpdateHelper;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lists a table's rows from the server and opens the row editor for a new row or the selected one.
 * Rows are column name to value maps, the values as the server gives them as text.
 */
public class TableDataPanel extends JPanel implements IRefreshable, IStatusDisplayer {
	public static final String OPENING_EDITOR = "Opening editor...";
	private final Table table_;
	/**
	 * Replaced whole on each successful refresh; it starts empty, so the grid has no rows to
	 * select before the first load.
	 */
	List<Map<String, String>> rows_ = new ArrayList<>();
	/**
	 * No cell can be edited in place; changes go only through the editor dialog.
	 */
	final DefaultTableModel model_ = new DefaultTableModel() {
		@Override
		public boolean isCellEditable(int row, int col) {
			return false;
		}
	};
	private final JTable grid_ = new JTable(model_);
	private final StatusLabel statusLabel_ = new StatusLabel(StrHelper.READY_STR);
	private final Animator animator_ = new Animator();
	private final JButton refreshBtn_ = new JButton("Refresh");

	public TableDataPanel(Table table) {
		super(new BorderLayout());
		table_ = table;
		refreshBtn_.addActionListener(e -> refresh());
		JButton insertBtn = new JButton("Insert");
		// A null row asks the editor for a new row.
		insertBtn.addActionListener(e -> openEditor(null));
		JButton editBtn = new JButton("Edit");
		editBtn.addActionListener(e -> {
			// getSelectedRow is -1 when nothing is selected, so Edit then does nothing.
			if (grid_.getSelectedRow() >= 0) {
				openEditor(rows_.get(grid_.getSelectedRow()));
			}
		});
		JPanel btns = new JPanel(new FlowLayout(FlowLayout.LEFT));
		btns.add(refreshBtn_);
		btns.add(insertBtn);
		btns.add(editBtn);
		add(btns, BorderLayout.NORTH);
		add(new JScrollPane(grid_), BorderLayout.CENTER);
		JPanel status = new JPanel(new BorderLayout(5, 0));
		status.add(statusLabel_, BorderLayout.CENTER);
		status.add(animator_, BorderLayout.EAST);
		add(status, BorderLayout.SOUTH);
	}

	/**
	 * Opens the table's data in a window.
	 */
	public static void show(Table table) {
		TableDataPanel panel = new TableDataPanel(table);
		JFrame frame = new JFrame(table.getDotNote());
		frame.setIconImage(Icons.TABLE_DATA.getImage());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setContentPane(panel);
		frame.setSize(640, 400);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// Runs after the frame is shown, so the window opens at once and fills when the background
		// load ends.
		panel.refresh();
	}

	/**
	 * Example: columns id and name give SELECT of the quoted id and name FROM the quoted table; a
	 * row (1, NULL) becomes {id="1", name=null}, since getString gives null for SQL NULL. Column i
	 * of the query is JDBC index i + 1.
	 */
	static List<Map<String, String>> loadRows(Connection con, Table table) throws SQLException {
		List<String> nms = getColumnNms(table);
		String sql = "SELECT " + nms.stream().map(JdbcHelper::quote).collect(Collectors.joining(", "))
			+ " FROM " + JdbcHelper.quote(table);
		List<Map<String, String>> rows = new ArrayList<>();
		// Both the result set and the statement are closed even when the query throws, and the
		// exception goes to the caller.
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < nms.size(); i++) {
					row.put(nms.get(i), rs.getString(i + 1));
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static List<String> getColumnNms(Table table) {
		return DbRowEditPanel.getColumns(table).stream().map(Column::getName).toList();
	}

	private void openEditor(Map<String, String> row) {
		RowEditDlgDisplayWorker worker = new RowEditDlgDisplayWorker(table_, statusLabel_, animator_, this);
		// With no server settings, an error is shown and no dialog opens.
		if (!worker.isConfigSet()) {
			GuiMessageHelper.showGeneralAppErrMsg(this, JdbcHelper.NO_SERVER_MSG);
			return;
		}
		worker.displayDialog(row);
	}

	/**
	 * Reloads the rows in the background.
	 */
	@Override
	public void refresh() {
		DbWorkerUpdateHelper helper = new DbWorkerUpdateHelper();
		// The helper gets the refresh button and this panel for its status calls before it shows
		// the processing state.
		helper.setDisabledBtn(refreshBtn_);
		helper.setSvrStatusDisplayer(this);
		helper.displayProcessing();
		new SwingWorker<List<Map<String, String>>, Void>() {
			@Override
			protected List<Map<String, String>> doInBackground() throws SQLException {
				JdbcConfig cfg = ConnMgr.getInstance().getCurrentCfg();
				if (!helper.isConfigValid(cfg)) {
					JdbcHelper.connect(cfg).close(); // opening again throws the driver's reason
				}
				// The connection is closed once the rows are read; the rows hold only strings, so
				// they stay usable afterwards.
				try (Connection con = JdbcHelper.connect(cfg)) {
					return loadRows(con, table_);
				}
			}

			@Override
			protected void done() {
				// Runs before get(), so the ready state comes back whether the load worked or
				// failed.
				helper.displayReady();
				try {
					// get() rethrows a failure from doInBackground wrapped in an
					// ExecutionException; the catch unwraps its cause so the SQLException itself
					// is shown.
					rows_ = get();
					// Each map's values come in insertion order, which matches the header built
					// from the same column list.
					model_.setDataVector(rows_.stream().map(r -> r.values().toArray()).toArray(Object[][]::new),
						getColumnNms(table_).toArray());
				} catch (Exception e) {
					helper.showSqlException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
				}
			}
		}.execute();
	}

	/**
	 * The IStatusDisplayer calls only pass through to the status label and the animator.
	 */
	@Override
	public void setStatusMsg(String msg) {
		statusLabel_.setText(msg);
	}

	@Override
	public void startAnimation() {
		animator_.start();
	}

	@Override
	public void stopAnimation() {
		animator_.stop();
	}
}
