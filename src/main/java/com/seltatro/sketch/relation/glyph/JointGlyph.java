/*
 * Draws a link joint as a set of shapes that the ER notation's joint shape builder produces from a
 * primitive calculator, a cardinality and a stroke color. The color, position and angle setters
 * call refresh, which rebuilds the shapes and then their bounding box. setErNotation leaves the
 * rebuild to the caller.
 */
package com.seltatro.sketch.relation.glyph;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.sketch.core.GeometryHelper;
import com.seltatro.sketch.core.IJoint;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.relation.notation.JointShapeBuilder.IJointShapeBldr;
import com.seltatro.sketch.relation.notation.erNotation.IErNotation;
import com.seltatro.sketch.relation.primitive.JointPrimitiveCalc;
import com.seltatro.util.LogUtil;

import java.awt.Color;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class JointGlyph implements IJoint {
	private final JointPrimitiveCalc primitiveCalc;
	private IErNotation erNotation;
	private Color strokeColor = Color.BLACK;
	private String name;
	private List<EnhancedShape> shapes = new ArrayList<>();
	private Cardinality cardinality;
	private Rectangle2D bounds_;
	private boolean selected_;

	/**
	 * The notation and the calculator are in place before refresh runs, because building the
	 * shapes reads both. The name joins the link and entity names with a space, so link L and
	 * entity E give "L E".
	 */
	public JointGlyph(IErNotation erNotation, JointPrimitiveCalc jointPrimitiveCalc, Cardinality cardinality, Color strokeColor, String entityName, String linkName) {
		setErNotation(erNotation);
		this.cardinality = cardinality;
		this.strokeColor = strokeColor;
		this.name = linkName + " " + entityName;
		primitiveCalc = jointPrimitiveCalc;
		refresh();
	}

	/*
	 * The caller needs to call refresh afterwards.
	 */
	public final void setErNotation(IErNotation erNotation) {
		this.erNotation = erNotation;
	}

	/**
	 * Shapes are rebuilt before bounds because the bounds are computed from the new shape list.
	 */
	public final void refresh() {
		buildShapes();
		setBounds();
	}

	public Color getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
		refresh();
	}

	public IErNotation getErNotation() {
		return erNotation;
	}

	private void buildShapes() {
		IJointShapeBldr jointShapeBldr = erNotation.getJointShapeBldr();
		shapes = jointShapeBldr.getJointShapes(primitiveCalc, cardinality, strokeColor);
	}

	private void setBounds() {
		Rectangle2D maxRect = null;
		// Bounds grow shape by shape through GeometryHelper.getMaxBounds; an empty shape list
		// leaves the bounds null.
		for (EnhancedShape eShape : shapes) {
			Shape shape = eShape.getShape();
			if (maxRect == null)
				maxRect = shape.getBounds2D();
			else {
			maxRect = GeometryHelper.getMaxBounds(shape.getBounds2D(), maxRect);
			}
		}
		bounds_ = maxRect;
	}

	public double getHeight() {
		return primitiveCalc.getDiameter();
	}

	public double getLength() {
		return primitiveCalc.getBackBoneLength();
	}

	public void setScaleFactor(double scaleFactor) {
		LogUtil.logErr("JointGlyph.setScaleFactor is not implemented.");
	}

	public Cardinality getCardiality() {
		return cardinality;
	}

	public double getAngle() {
		return primitiveCalc.getAngle();
	}

	public boolean contains(Point2D p) {
		// Hit testing uses the bounding box of all shapes, not their outlines, so points in gaps
		// between shapes also count.
		return getBounds2D().contains(p);
	}

	public boolean contains(double x, double y) {
		return contains(new Point2D.Double(x, y));
	}

	public Rectangle2D getBounds2D() {
		return bounds_;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// name is fixed at construction
	}

	public List getShapes() {
 		return shapes;
	}

	public boolean isSelectable() {
		return false;
	}

	public void move(Point p) {
		// Moving sets the calculator's start point and rebuilds; setAngle does the same for the
		// angle.
		primitiveCalc.setStart(p);
		refresh();
	}

	public void setAngle(double angle) {
		primitiveCalc.setAngle(angle);
		refresh();
	}

	public void setSelected(boolean selected) {
		selected_ = selected;
	}

	public boolean getSelected() {
		return selected_;
	}

	public Point2D getEndPoint() {
		return primitiveCalc.getEndPt();
	}

	public Point2D getStartPoint() {
		Point2D startPt = primitiveCalc.getStart();

		// Returns a fresh point, so changes to it do not reach the calculator; getEndPoint passes
		// on whatever the calculator returns.
		return new Point2D.Double(startPt.getX(), startPt.getY());
	}

}
