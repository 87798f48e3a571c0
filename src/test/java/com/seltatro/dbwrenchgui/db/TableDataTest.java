package com.seltatro.dbwrenchgui.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableDataTest {
	private Database db_;

	@BeforeEach
	void loadShop() throws Exception {
		TestDb.loadShop();
		DbwMain.openDesign(new File("examples/shop.xml"));
		db_ = LookupUtil.findDb();
	}

	@Test
	void listsInsertsAndEditsRows() throws Exception {
		ConnMgr.getInstance().setCurrentCfg(TestDb.CFG);
		Table customer = db_.getTable("sales.customer");
		TableDataPanel panel = new TableDataPanel(customer);
		waitForRows(panel, 2);
		assertEquals("Ada Byron", panel.model_.getValueAt(0, 1));

		DbRowEditPanel insert = new DbRowEditPanel(db_, customer, null, TestDb.CFG);
		insert.fields_.get("name").setText("Grace Hopper");
		insert.saveRow();
		DbRowEditPanel edit = new DbRowEditPanel(db_, customer, panel.rows_.get(1), TestDb.CFG);
		assertEquals("Alan Turing", edit.fields_.get("name").getText());
		edit.fields_.get("name").setText("Alan M. Turing");
		edit.fields_.get("credit").setText("");
		edit.saveRow();
		assertTrue(insert.getDataChanged() && edit.getDataChanged());
		waitForRows(panel, 3);
		assertEquals("[{id=1, name=Ada Byron, credit=120.00, referred_by=null}, "
			+ "{id=2, name=Alan M. Turing, credit=null, referred_by=1}, "
			+ "{id=3, name=Grace Hopper, credit=0.00, referred_by=null}]", panel.rows_.toString());
	}

	private static void waitForRows(TableDataPanel panel, int count) throws InterruptedException {
		panel.refresh();
		for (int i = 0; i < 100 && panel.model_.getRowCount() != count; i++) {
			Thread.sleep(100);
		}
		assertEquals(count, panel.model_.getRowCount());
	}

	@Test
	void buildsStatementsAndKeepsServerErrors() throws Exception {
		Table customer = db_.getTable("sales.customer");
		List<Object> params = new ArrayList<>();
		// empty: the auto-number and defaulted columns are left out, a nullable one is NULL
		assertEquals("INSERT INTO `sales`.`customer` (`name`, `referred_by`) VALUES (?, ?)",
			DbRowEditPanel.buildSql(customer, null, texts(customer, "", "Ann", "", ""), params));
		assertEquals(Arrays.asList("Ann", null), params);

		Table line = db_.getTable("sales.order_line");
		Map<String, String> old = texts(line, "1", "2", "P-200", "4", "6.50");
		params.clear();
		assertEquals("UPDATE `sales`.`order_line` SET `order_id` = ?, `line_no` = ?, `product_code` = ?, "
			+ "`quantity` = ?, `price` = ? WHERE `order_id` <=> ? AND `line_no` <=> ?",
			DbRowEditPanel.buildSql(line, old, texts(line, "1", "3", "P-200", "", "6.50"), params));
		assertEquals(Arrays.asList("1", "3", "P-200", "", "6.50", "1", "2"), params);

		// an empty NOT NULL number is refused by the server, the row stays
		try (Connection con = JdbcHelper.connect(TestDb.CFG)) {
			SQLException e = assertThrows(SQLException.class,
				() -> DbRowEditPanel.save(con, line, old, texts(line, "1", "3", "P-200", "", "6.50")));
			assertTrue(JdbcHelper.cleanMySqlConnErrMsg(e.getMessage()).startsWith("Incorrect integer value"));
			assertEquals(old, TableDataPanel.loadRows(con, line).get(1));
		}
	}

	private static Map<String, String> texts(Table table, String... values) {
		Map<String, String> texts = new LinkedHashMap<>();
		for (Column col : DbRowEditPanel.getColumns(table)) {
			texts.put(col.getName(), values[texts.size()]);
		}
		return texts;
	}
}
