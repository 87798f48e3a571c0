package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;

import java.util.ArrayList;
import java.util.List;

/**
 * A foreign key of its child table: its columns, in pairs, reference the parent table's.
 */
public class ForeignKey implements Identifiable {
	private final String name_;
	private final Table chdTbl_;
	private final Table parTbl_;
	private final List<String> chdColNms_;
	private final List<String> parColNms_;

	public ForeignKey(String name, Table chdTbl, Table parTbl, List<String> chdColNms, List<String> parColNms) {
		name_ = name;
		chdTbl_ = chdTbl;
		parTbl_ = parTbl;
		chdColNms_ = new ArrayList<>(chdColNms);
		parColNms_ = new ArrayList<>(parColNms);
	}

	public static String getClassName() {
		return ForeignKey.class.getSimpleName();
	}

	public String getName() {
		return name_;
	}

	public Table getChdTbl() {
		return chdTbl_;
	}

	public Table getParTbl() {
		return parTbl_;
	}

	public List<String> getChildColNms() {
		return new ArrayList<>(chdColNms_);
	}

	public List<String> getParentColNms() {
		return new ArrayList<>(parColNms_);
	}

	/**
	 * The first pair's parent column, where the link meets the parent.
	 */
	public String getParentLinkColNm() {
		return parColNms_.get(0);
	}

	public String getChildLinkColNm() {
		return chdColNms_.get(0);
	}

	/**
	 * Renames a column of the table on either side; a table may reference itself.
	 */
	void renameColumn(Table table, String old, String name) {
		if (chdTbl_ == table) {
			chdColNms_.replaceAll(nm -> nm.equals(old) ? name : nm);
		}
		if (parTbl_ == table) {
			parColNms_.replaceAll(nm -> nm.equals(old) ? name : nm);
		}
	}
}
