package com.seltatro.sketch.relation.primitive;

import com.seltatro.sketch.core.GeometryHelper;

import java.awt.geom.Point2D;

/**
 * The geometry of one end of a link: it starts at the box edge and runs out along the link at its
 * angle (radians), with the sizes that the notations' shapes are built from. The backbone is longer
 * than the widest shape (Bachman's triangle ends at five radii), so the link line starts clear of it.
 */
public class JointPrimitiveCalc {
	private static final double RADIUS = 4;
	private static final double OFFSET = 10;
	private static final double TRIANGLE_BASE = 7;
	private static final double BACKBONE_LENGTH = 24;
	private Point2D start_ = new Point2D.Double();
	private double angle_;

	public Point2D getStart() {
		return start_;
	}

	public void setStart(Point2D p) {
		start_ = p;
	}

	public double getAngle() {
		return angle_;
	}

	public void setAngle(double angle) {
		angle_ = angle;
	}

	public Point2D getEndPt() {
		return along(BACKBONE_LENGTH);
	}

	/**
	 * Past the circle at the base, so that a backbone from here does not cross it.
	 */
	public Point2D getLateStartPt() {
		return along(getDiameter());
	}

	public double getOffset() {
		return OFFSET;
	}

	public double getCircleRadius() {
		return RADIUS;
	}

	public double getDiameter() {
		return 2 * RADIUS;
	}

	public double getTriangleBase() {
		return TRIANGLE_BASE;
	}

	public double getBackBoneLength() {
		return BACKBONE_LENGTH;
	}

	private Point2D along(double length) {
		return GeometryHelper.add(start_, GeometryHelper.rotatePointJ2D(new Point2D.Double(length, 0), angle_));
	}
}
