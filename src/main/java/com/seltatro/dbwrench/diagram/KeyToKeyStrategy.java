package com.seltatro.dbwrench.diagram;

import com.seltatro.dbwrench.object.Database;
import com.seltatro.sketch.linkStrategies.LinkStrategy;

// STUB until issue B: routes a link from the parent's key row to the child's FK row.
public class KeyToKeyStrategy implements LinkStrategy {
	private final Database db_;

	public KeyToKeyStrategy(Database db) {
		db_ = db;
	}
}
