package com.seltatro.dbwrench.diagram;

import com.seltatro.dbwrench.object.Database;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.linkStrategies.LinkStrategy;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes a link at right angles from the parent's key column row to the child's FK column row, on
 * the edges that FkRightAngleLinkCtrl chooses. Each end first runs straight out of its box for a
 * joint's length; the upright between them stands halfway when the ends face each other, else
 * beyond the outer end. A bent link crosses over between the boxes.
 */
public class KeyToKeyStrategy implements LinkStrategy {
	private final Database db_;

	public KeyToKeyStrategy(Database db) {
		db_ = db;
	}

	public List<Point2D> getRoute(Glyph link, Glyph parent, Glyph child) {
		ForeignKeyGlyph fkGlyph = (ForeignKeyGlyph) link;
		// The ctrl reads the boxes once, so one is made per route.
		FkRightAngleLinkCtrl ctrl = new FkRightAngleLinkCtrl(db_, fkGlyph);
		ctrl.setStandardRowHeight(fkGlyph.getChildGlyph().getVertStep());
		ctrl.refreshCalcs();
		double len = fkGlyph.getJoint(fkGlyph.getChildJointName()).getLength();
		int pDir = ctrl.getParentEdge() == 1 ? 1 : -1;
		int cDir = ctrl.getChildEdge() == 1 ? 1 : -1;
		Point2D ps = new Point2D.Double(ctrl.getParentX(), ctrl.getParentY());
		Point2D cs = new Point2D.Double(ctrl.getChildX(), ctrl.getChildY());
		double pe = ps.getX() + pDir * len;
		double ce = cs.getX() + cDir * len;
		List<Point2D> route = new ArrayList<>(List.of(ps, new Point2D.Double(pe, ps.getY())));
		Line2D namedLine;
		if (ctrl.getIsBent()) {
			Rectangle2D p = ctrl.getParentBox();
			Rectangle2D c = fkGlyph.getChildGlyph().getBounds2D();
			double y = ctrl.getVertDirection() == 0 ? (p.getMaxY() + c.getY()) / 2 : (c.getMaxY() + p.getY()) / 2;
			route.add(new Point2D.Double(pe, y));
			route.add(new Point2D.Double(ce, y));
			namedLine = new Line2D.Double(cs, new Point2D.Double(ce, cs.getY()));
		} else {
			double x = pDir != cDir ? (pe + ce) / 2 : pDir > 0 ? Math.max(pe, ce) : Math.min(pe, ce);
			route.add(new Point2D.Double(x, ps.getY()));
			route.add(new Point2D.Double(x, cs.getY()));
			namedLine = ctrl.getIsSelfJoin() ? new Line2D.Double(x, ps.getY(), x, cs.getY())
				: new Line2D.Double(cs, new Point2D.Double(x, cs.getY()));
		}
		route.add(new Point2D.Double(ce, cs.getY()));
		route.add(cs);
		ctrl.setNamedLine(namedLine);
		return route;
	}
}
