package com.seltatro.sketch.relation.primitive;

import java.awt.Point;
import java.awt.geom.Point2D;

// STUB until issue B: the geometry of one joint.
public class JointPrimitiveCalc {
	private Point2D start_ = new Point2D.Double();
	private double angle_;

	public Point2D getStart() {
		return start_;
	}

	public void setStart(Point p) {
		start_ = p;
	}

	public double getAngle() {
		return angle_;
	}

	public void setAngle(double angle) {
		angle_ = angle;
	}

	public Point2D getEndPt() {
		return start_;
	}

	public Point2D getLateStartPt() {
		return start_;
	}

	public double getOffset() {
		return 0;
	}

	public double getCircleRadius() {
		return 0;
	}

	public double getDiameter() {
		return 0;
	}

	public double getTriangleBase() {
		return 0;
	}

	public double getBackBoneLength() {
		return 0;
	}
}
