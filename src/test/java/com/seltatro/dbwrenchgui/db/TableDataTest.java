/*
 * Tests the table data window and its row editor against the shop test database. Before each test,
 * the database is reloaded, the design is opened, and the current connection config is set. The
 * GUI tests open windows on the event thread, find components by walking the showing windows,
 * click through invokeLater because a click may block on a modal dialog, and poll with await for
 * up to 100 tries spaced 100 ms apart. The last test calls the static loadRows and save directly
 * on a JDBC connection.
 */
package com.seltatro.dbwrenchgui.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.dbwrench.db.JdbcHelper;
import com.seltatro.dbwrench.db.TestDb;
import com.seltatro.dbwrench.jdbc.ConnMgr;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.LookupUtil;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.DbwMain;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableDataTest {
	private Database db_;

	@BeforeEach
	void loadShop() throws Exception {
		TestDb.loadShop();
		DbwMain.openDesign(new File("examples/shop.xml"));
		db_ = LookupUtil.findDb();
		ConnMgr.getInstance().setCurrentCfg(TestDb.CFG);
	}

	@Test
	void showDataInsertsAndEditsRowsThroughTheRowEditor() throws Exception {
		// The window is a JFrame titled with the table's qualified name, which is how the next
		// line finds it.
		SwingUtilities.invokeAndWait(() -> TableDataPanel.show(db_.getTable("sales.customer")));
		JFrame frame = await(() -> find(Window.getWindows(), JFrame.class, "sales.customer"));
		TableDataPanel panel = (TableDataPanel) frame.getContentPane();
		// The two seeded rows must be loaded before Insert is pressed.
		await(() -> panel.model_.getRowCount() == 2 ? panel : null);

		click(panel, "Insert");
		DbRowEditPanel insert = await(TableDataTest::editor);
		// Only the name is typed. The expected rows below show this row read back with credit 0.00
		// and referred_by null.
		SwingUtilities.invokeAndWait(() -> insert.fields_.get("name").setText("Grace Hopper"));
		click(insert, "Save");
		await(() -> panel.model_.getRowCount() == 3 ? panel : null);

		// Row index 1 is the second row, the one the editor then shows as Alan Turing.
		SwingUtilities.invokeAndWait(() -> find(panel, JTable.class, null).setRowSelectionInterval(1, 1));
		click(panel, "Edit");
		DbRowEditPanel edit = await(TableDataTest::editor);
		assertEquals("Alan Turing", edit.fields_.get("name").getText());
		SwingUtilities.invokeAndWait(() -> {
			edit.fields_.get("name").setText("Alan M. Turing");
			// An empty credit text comes back as null in the expected rows.
			edit.fields_.get("credit").setText("");
		});
		click(edit, "Save");
		// The expected rows use the toString form of rows_ and are ordered by id.
		String rows = "[{id=1, name=Ada Byron, credit=120.00, referred_by=null}, "
			+ "{id=2, name=Alan M. Turing, credit=null, referred_by=1}, "
			+ "{id=3, name=Grace Hopper, credit=0.00, referred_by=null}]";
		await(() -> rows.equals(panel.rows_.toString()) ? panel : null);
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	void withoutAServerInsertSaysSoAndOpensNoEditor() throws Exception {
		// Without a connection config, Insert shows JdbcHelper.NO_SERVER_MSG in a message dialog
		// instead of an editor.
		ConnMgr.getInstance().setCurrentCfg(null);
		TableDataPanel panel = new TableDataPanel(db_.getTable("sales.customer"));
		click(panel, "Insert");
		JOptionPane msg = await(() -> find(Window.getWindows(), JOptionPane.class, null));
		assertEquals(JdbcHelper.NO_SERVER_MSG, msg.getMessage());
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(msg).dispose());
		assertEquals(null, editor());
	}

	/**
	 * An edit sets the changed texts only, in exactly one row, or fails.
	 */
	@Test
	void anEditWritesOnlyItsChangesToExactlyOneRow() throws Exception {
		Table orders = db_.getTable("sales.orders");
		Table line = db_.getTable("sales.order_line");
		Table scratch = db_.getSchema("sales").addTable("scratch", "");
		scratch.addColumn(new Column("v", "INT"));
		try (Connection con = JdbcHelper.connect(TestDb.CFG); Statement st = con.createStatement()) {
			// An empty tags value lets the test check that a save of other columns leaves the
			// empty string as it is rather than turning it into null.
			st.execute("UPDATE sales.orders SET tags = ''");
			Map<String, String> old = TableDataPanel.loadRows(con, orders).get(0);
			Map<String, String> texts = new LinkedHashMap<>(old);
			// When the texts equal the old values, save writes nothing and returns false.
			assertFalse(DbRowEditPanel.save(con, orders, old, texts));
			texts.put("placed", "2024-03-02 09:00:00");
			// Only placed changed, and the reload shows that tags is still the empty string.
			assertTrue(DbRowEditPanel.save(con, orders, old, texts));
			assertEquals("", TableDataPanel.loadRows(con, orders).get(0).get("tags"));

			// the row's key changed on the server meanwhile
			Map<String, String> oldLine = TableDataPanel.loadRows(con, line).get(1);
			// The old line values no longer match any row, so save throws and the quantity stays
			// 4.
			st.execute("UPDATE sales.order_line SET line_no = 3 WHERE line_no = 2");
			Map<String, String> lineTexts = new LinkedHashMap<>(oldLine);
			lineTexts.put("quantity", "5");
			assertThrows(SQLException.class, () -> DbRowEditPanel.save(con, line, oldLine, lineTexts));
			assertEquals("4", TableDataPanel.loadRows(con, line).get(1).get("quantity"));

			st.execute("DROP TABLE IF EXISTS sales.scratch");
			st.execute("CREATE TABLE sales.scratch (v INT)");
			st.execute("INSERT INTO sales.scratch VALUES (1), (1)");
			// A table with no key and two equal rows: save changes only one of them, as the reload
			// shows one row with 2 and one still with 1.
			assertTrue(DbRowEditPanel.save(con, scratch, Map.of("v", "1"), Map.of("v", "2")));
			assertEquals(List.of(Map.of("v", "2"), Map.of("v", "1")), TableDataPanel.loadRows(con, scratch));
			st.execute("DROP TABLE sales.scratch");
		}
	}

	/**
	 * The row editor of a showing dialog, or null.
	 */
	private static DbRowEditPanel editor() {
		return find(Window.getWindows(), DbRowEditPanel.class, null);
	}

	/**
	 * Clicks later, as a click may open a modal dialog.
	 */
	private static void click(Container c, String text) {
		AbstractButton btn = find(c, AbstractButton.class, text);
		SwingUtilities.invokeLater(btn::doClick);
	}

	/**
	 * Only showing windows count. With a title, only a JFrame with that exact title counts. Each
	 * window is matched itself first and then searched through.
	 */
	private static <T> T find(Window[] windows, Class<T> type, String title) {
		for (Window w : windows) {
			if (w.isShowing() && (title == null || w instanceof JFrame && title.equals(((JFrame) w).getTitle()))) {
				T found = type.isInstance(w) ? type.cast(w) : find(w, type, null);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The first component of the type, with the text when one is given.
	 */
	private static <T> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// A text can only be given for button types, because the child is then cast to
			// AbstractButton.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Polls up to 100 times, 100 ms apart, for about ten seconds, and fails with an AssertionError
	 * if the supplier still returns null.
	 */
	private static <T> T await(Supplier<T> what) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			T found = what.get();
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}
}
