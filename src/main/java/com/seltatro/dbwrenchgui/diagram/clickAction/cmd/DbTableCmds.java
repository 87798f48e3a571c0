package com.seltatro.dbwrenchgui.diagram.clickAction.cmd;

import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.ForeignKeyGlyph;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Index;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.db.TableDataPanel;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.util.Validator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * What the click actions of a table glyph do. Each change goes through the model, whose table
 * tells its glyph; the ask* methods only ask the user, so the changes themselves run headless.
 */
public class DbTableCmds {
	private final DbTableGlyph glyph_;
	private final Table table_;
	private final Diagram diagram_;

	public DbTableCmds(DbTableGlyph glyph) {
		glyph_ = glyph;
		table_ = glyph.getTable();
		diagram_ = glyph.getDiagram();
	}

	public void togglePk(Column col) {
		PrimaryKey pk = table_.getPrimaryKey();
		List<String> nms = pk == null ? new ArrayList<>() : pk.getColumnNames();
		if (!nms.remove(col.getName())) {
			nms.add(col.getName());
		}
		table_.setPrimaryKey(nms.isEmpty() ? null : new PrimaryKey(nms));
		changed();
	}

	public void toggleNull(Column col) {
		col.setIsNullable(!col.getIsNullable());
		// the column has no observers: its table tells the glyph
		table_.notifyObservers(null);
		changed();
	}

	public void toggleIndex(Column col) {
		for (Object obj : table_.values(Index.getClassName())) {
			if (((Index) obj).getColumns().equals(List.of(col.getName()))) {
				table_.removeIndex((Index) obj);
				changed();
				return;
			}
		}
		table_.addIndex(new Index(List.of(col.getName())));
		changed();
	}

	/**
	 * A column in a foreign key loses it; another is asked which table it references.
	 */
	public void setFk(Column col) {
		for (ForeignKey fk : table_.getForeignKeys()) {
			if (fk.getChildColNms().contains(col.getName())) {
				table_.removeForeignKeys(f -> f == fk);
				dropGoneLinks();
				changed();
				return;
			}
		}
		// one column can only pair with a one-column key
		List<String> parNms = new ArrayList<>();
		for (Table t : table_.getSchema().getDatabase().getTables()) {
			if (t.getPrimaryKey() != null && t.getPrimaryKey().getColumnNames().size() == 1) {
				parNms.add(t.getDotNote());
			}
		}
		Object parNm = JOptionPane.showInputDialog(null, "Table that " + col.getName() + " references",
			"Foreign key", JOptionPane.QUESTION_MESSAGE, null, parNms.toArray(), null);
		if (parNm != null) {
			addFk(col, table_.getSchema().getDatabase().getTable((String) parNm));
		}
	}

	/**
	 * The link joins only when the parent's glyph is on this diagram.
	 */
	void addFk(Column col, Table par) {
		ForeignKey fk = new ForeignKey("fk_" + table_.getName() + "_" + col.getName(), table_, par,
			List.of(col.getName()), par.getPrimaryKey().getColumnNames());
		table_.addForeignKey(fk);
		Glyph parGlyph = diagram_.getGlyph(par.getDotNote());
		if (parGlyph != null) {
			diagram_.addLink(new ForeignKeyGlyph(fk, (DbTableGlyph) parGlyph, glyph_));
		}
		changed();
	}

	public void deleteColumn(Column col) {
		table_.removeColumn(col);
		dropGoneLinks();
		changed();
	}

	public void askAddColumn(Column above) {
		String nm = JOptionPane.showInputDialog("New column's name");
		if (Validator.isStringValid(nm)) {
			addColumn(above, nm.trim());
		}
	}

	/**
	 * Inserts below the given column, so a column can be added after the last one.
	 */
	void addColumn(Column above, String nm) {
		table_.addColumn(table_.values(Column.getClassName()).indexOf(above) + 1, new Column(nm, "INT"));
		changed();
	}

	public void askProps() {
		JTextField nm = new JTextField(table_.getName());
		JTextField comment = new JTextField(table_.getComment(), 30);
		int answer = JOptionPane.showConfirmDialog(null, new Object[] {"Name", nm, "Comment", comment},
			"Table properties", JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION && Validator.isStringValid(nm.getText())) {
			table_.setName(nm.getText().trim());
			table_.setComment(comment.getText());
			changed();
		}
	}

	public void askRenameTable() {
		String nm = JOptionPane.showInputDialog("Table name", table_.getName());
		if (Validator.isStringValid(nm)) {
			table_.setName(nm.trim());
			changed();
		}
	}

	public void askRenameColumn(Column col) {
		String nm = JOptionPane.showInputDialog("Column name", col.getName());
		if (Validator.isStringValid(nm)) {
			table_.renameColumn(col, nm.trim());
			changed();
		}
	}

	public void askDeleteTable() {
		if (JOptionPane.showConfirmDialog(null, "Delete table " + table_.getDotNote() + "?", "Delete table",
			JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			deleteTable();
		}
	}

	void deleteTable() {
		table_.getSchema().removeTable(table_);
		diagram_.removeGlyph(glyph_);
		dropGoneLinks();
		changed();
	}

	public void showData() {
		TableDataPanel.show(table_);
	}

	/**
	 * Takes away the links whose foreign key left its table, or whose table left its schema.
	 */
	private void dropGoneLinks() {
		for (Glyph link : diagram_.getLinks()) {
			ForeignKey fk = ((ForeignKeyGlyph) link).getForeignKey();
			Table chd = fk.getChdTbl();
			if (!chd.getForeignKeys().contains(fk) || !chd.getSchema().getTables().contains(chd)) {
				diagram_.removeGlyph(link);
			}
		}
	}

	private void changed() {
		diagram_.notifyDirty(table_);
	}
}
