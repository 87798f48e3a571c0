/*
 * Tests DbTableCmds on the sales.customer glyph of the shop design, which is reopened before each
 * test so that changes never carry over. It covers toggling primary key, nullability and index
 * membership, removing and adding a foreign key together with its link, adding, renaming and
 * deleting columns while keys stay in step, and deleting the whole table.
 */
package com.seltatro.dbwrenchgui.diagram.clickAction.cmd;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.ForeignKeyGlyph;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Index;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DbTableCmdsTest {
	Diagram d;
	Table t;
	Table orders;
	DbTableCmds cmds;

	@BeforeEach
	void open() throws Exception {
		d = DbwMain.openDesign(new File("examples/shop.xml"));
		DbTableGlyph g = (DbTableGlyph) d.getGlyph("sales.customer");
		t = g.getTable();
		orders = t.getSchema().getTable("orders");
		cmds = new DbTableCmds(g);
	}

	@Test
	void togglesPkNullAndIndex() {
		Column name = t.getColumn("name");
		// Toggling the only key column removes the primary key entirely. Toggling name then builds
		// a new key of that one column.
		cmds.togglePk(t.getColumn("id"));
		assertNull(t.getPrimaryKey());
		cmds.togglePk(name);
		assertEquals(List.of("name"), t.getPrimaryKey().getColumnNames());

		// A one-element array lets the observer lambda count calls. toggleNull must notify exactly
		// once.
		int[] told = {0};
		t.addObserver(chain -> told[0]++);
		cmds.toggleNull(name);
		assertTrue(name.getIsNullable());
		assertEquals(1, told[0]);

		// The first toggle takes name out of an index and the second puts it back.
		cmds.toggleIndex(name);
		assertFalse(t.getIsIndexColumn(name));
		cmds.toggleIndex(name);
		assertTrue(t.getIsIndexColumn(name));
	}

	@Test
	void setFkRemovesOrAddsKeyAndLink() {
		Column ref = t.getColumn("referred_by");
		// setFk on a column that already has a foreign key removes the key and its link, leaving 3
		// links.
		cmds.setFk(ref);
		assertTrue(t.getForeignKeys().isEmpty());
		assertEquals(3, d.getLinks().size());

		// The new key references the product table's code column, and its link is appended at
		// index 3 with the product glyph as its parent.
		cmds.addFk(ref, t.getSchema().getDatabase().getTable("stock.product"));
		ForeignKey fk = t.getForeignKeys().get(0);
		assertEquals(List.of("code"), fk.getParentColNms());
		ForeignKeyGlyph link = (ForeignKeyGlyph) d.getLinks().get(3);
		assertSame(fk, link.getForeignKey());
		assertSame(d.getGlyph("stock.product"), link.getParentGlyph());
	}

	@Test
	void columnChangesKeepKeysWhole() {
		// The new column goes right after name, at index 2.
		cmds.addColumn(t.getColumn("name"), "email");
		assertEquals(2, t.values(Column.getClassName()).indexOf(t.getColumn("email")));

		// Renaming updates the table's own primary key and the parent columns of the foreign key
		// in orders.
		t.renameColumn(t.getColumn("id"), "cid");
		assertEquals(List.of("cid"), t.getPrimaryKey().getColumnNames());
		assertEquals(List.of("cid"), orders.getForeignKeys().get(0).getParentColNms());

		cmds.deleteColumn(t.getColumn("name"));
		// Deleting name also deletes the index that held it.
		assertTrue(t.values(Index.getClassName()).isEmpty());
		// the key empties and both foreign keys that reference the column go, with their links
		cmds.deleteColumn(t.getColumn("cid"));
		assertNull(t.getPrimaryKey());
		assertTrue(t.getForeignKeys().isEmpty());
		assertTrue(orders.getForeignKeys().isEmpty());
		assertEquals(2, d.getLinks().size());
	}

	@Test
	void deleteTableTakesItsGlyphLinksAndReferences() {
		// Removes the table from its schema, its glyph from the diagram, and the foreign key in
		// orders, leaving 2 links.
		cmds.deleteTable();
		assertNull(t.getSchema().getTable("customer"));
		assertNull(d.getGlyph("sales.customer"));
		assertTrue(orders.getForeignKeys().isEmpty());
		assertEquals(2, d.getLinks().size());
	}
}
