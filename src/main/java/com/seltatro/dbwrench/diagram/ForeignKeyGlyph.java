package com.seltatro.dbwrench.diagram;

import com.seltatro.coreclasses.geometry.positioningCoord.IPositioningCoord;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.IJoint;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

// STUB until issue B: the link of one foreign key between its tables' glyphs.
public class ForeignKeyGlyph implements Glyph {
	private final ForeignKey fk_;
	private final DbTableGlyph parentGlyph_;
	private final DbTableGlyph childGlyph_;

	public ForeignKeyGlyph(ForeignKey fk, DbTableGlyph parentGlyph, DbTableGlyph childGlyph) {
		fk_ = fk;
		parentGlyph_ = parentGlyph;
		childGlyph_ = childGlyph;
	}

	public ForeignKey getForeignKey() {
		return fk_;
	}

	public DbTableGlyph getParentGlyph() {
		return parentGlyph_;
	}

	public DbTableGlyph getChildGlyph() {
		return childGlyph_;
	}

	public IJoint getJoint(String name) {
		return null;
	}

	public String getChildJointName() {
		return null;
	}

	public void setNmPosCoord(IPositioningCoord coord) {
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D.Double();
	}

	public boolean contains(Point2D p) {
		return false;
	}

	public boolean contains(double x, double y) {
		return false;
	}

	public String getName() {
		return fk_.getName();
	}

	public void setName(String name) {
	}

	public List getShapes() {
		return new ArrayList();
	}

	public boolean isSelectable() {
		return false;
	}

	public void move(Point p) {
	}

	public void setAngle(double angle) {
	}

	public void setSelected(boolean selected) {
	}

	public boolean getSelected() {
		return false;
	}

	public void setScaleFactor(double scaleFactor) {
	}
}
