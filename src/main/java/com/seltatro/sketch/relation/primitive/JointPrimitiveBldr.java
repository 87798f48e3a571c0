package com.seltatro.sketch.relation.primitive;

import com.seltatro.sketch.core.GeometryHelper;
import com.seltatro.sketch.j2d.EnhancedShape;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * This builds primitive shapes for a single relation join
 * 
 * 
 */
public class JointPrimitiveBldr {
	/**
	 * Every position, size and angle is read from primitiveCalc on each call, so shapes reflect
	 * its current state rather than a snapshot.
	 */
	private final JointPrimitiveCalc primitiveCalc;
	
	private Color strokeColor = Color.BLACK;
	private Color fillColor = Color.BLACK;
	
	/**
	 * 
	 * @param jointCalc  The class that is calculating positions for all primitives
	 * @param clrStroke  Color to draw with
	 */
	public JointPrimitiveBldr(JointPrimitiveCalc jointCalc, Color clrStroke) {
		// setStrokeColor is final, so calling it from the constructor cannot run a subclass
		// override on a half-built object.
		setStrokeColor(clrStroke);
		primitiveCalc = jointCalc;
	}
	
	/**
	 * Sets stroke and fill colors to the same color
	 * @param strokeColor
	 */
	public final void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
		fillColor = strokeColor;
	}
	
	/**
	 * Single line, as long as the circle diameter, at the offset
	 */
	public EnhancedShape getOneLine() {
		
		// Points are built in a local frame where x runs along the line from the start point and y
		// runs across it. They are rotated by the line angle first and then shifted to the start
		// point. Reversing that order would rotate them about the origin.
		Point2D ptA = createRotatedPt(getOffset(), getCircleRadius());	// top point
		Point2D ptB = createRotatedPt(getOffset(), -getCircleRadius());	// bot point
		
		ptA = addPts(ptA);
		ptB = addPts(ptB);
		
		EnhancedShape eShape = asEnhanced(new Line2D.Double(ptA, ptB));
		return eShape;
	}
	
	/**
	 * Single line, placed just past the circle radius.
	 */
	public EnhancedShape getOnlyOneLine() {
		// For radius 4 the line sits at x = 5 and spans y from -4 to 4, so it is 8 long.
		final double x = getCircleRadius() + 1;
				
		Point2D ptA = createRotatedPt(x, getCircleRadius());
		Point2D ptB = createRotatedPt(x, -getCircleRadius());		
		
		ptA = addPts(ptA);
		ptB = addPts(ptB);
		
		EnhancedShape eShape = asEnhanced(new Line2D.Double(ptA, ptB));
		return eShape;
	}
	
	/**
	 * Sets circle position to the base of the line
	 * 
	 * @return  Enhanced Ellipse2D
	 */
	public EnhancedShape getCircleAtBase(boolean isFilled) {
		// The centre is one radius along the line, so the circle spans x from 0 to 2 * radius and
		// touches the start point.
		Point2D center = createRotatedPt(getCircleRadius(), 0);
		center = addPts(center);
		
		Ellipse2D circle = GeometryHelper.getEllipse(
				center, 2 * getCircleRadius(), 2 * getCircleRadius());
				
		EnhancedShape eShape = asEnhanced(circle, isFilled);
		return eShape;
	}
			  
	/**
	 * Set the position of the circle to be near the crow's foot (line offset)
	 * @return  Ellipse2D  Enhanced before returning.
	 */
	public EnhancedShape getCircleElevated() {
		
		// pt (just off base)
		Point2D center = createRotatedPt(getOffset() + 1 + getCircleRadius(), 0);
		center = addPts(center);	// adjust relative to joint point("start")
		
		// For offset 10 and radius 4 the centre is at x = 15, so the circle spans 11 to 19, one
		// unit beyond the crow's foot common point.
		Ellipse2D circle = GeometryHelper.getEllipse(
				center, 2 * getCircleRadius(), 2 * getCircleRadius());
				
		EnhancedShape eShape = asEnhanced(circle);
		return eShape;
	}
	
	/**
	 * Line between the start point and the end point
	 * @return Line2D between start and endpoint
	 */
	public EnhancedShape getBackbone(boolean isDashed) {
		Line2D backBone = new Line2D.Double(getStartPt(), getEndPoint());
		
		EnhancedShape eShape = asEnhanced(backBone);
		eShape.setIsDashed(isDashed);
	
		return eShape;
	}
	
	/**
	 * This runs from the late start point instead of the start point and is never dashed.
	 */
	public EnhancedShape getBackboneShortened() {
		Line2D shortBackBone = new Line2D.Double(getLateStartPt(), getEndPoint());
		
		EnhancedShape eShape = asEnhanced(shortBackBone);
		return eShape;
	}
	
	/**
	 * After the end point has been specified, complete the crows foot shape
	 * @param isDashed  Whether or not to draw the middle line of the crowfoot dashed
	 * @return  A list of shapes (Line2D) that make up the crowfoot joint shape
	 */
	public List<EnhancedShape> getCrowFootShapes(boolean isDashed) {
		
		// The prongs meet at x = offset and open back toward the start point, with the feet at x =
		// 0 spread radius to each side.
		Point2D ptCommon = createRotatedPt(getOffset(), 0);			// common point
		Point2D ptLeft = createRotatedPt(0, getCircleRadius());		// left foot pt
		Point2D ptMiddle = createRotatedPt(0,  0);					// middle point
		Point2D ptRight = createRotatedPt(0, -getCircleRadius());	// right foot pt
		
		ptCommon = addPts(ptCommon);
		ptLeft  = addPts(ptLeft);
		ptMiddle = addPts(ptMiddle);
		ptRight = addPts(ptRight);
				
		List<EnhancedShape> shapes = new ArrayList<EnhancedShape>();
		
		shapes.add(asEnhanced(new Line2D.Double(ptCommon, ptLeft)));   
		shapes.add(asEnhanced(new Line2D.Double(ptCommon, ptRight)));
		
		EnhancedShape middleShape = asEnhanced(new Line2D.Double(ptCommon, ptMiddle));
		// Only the middle prong follows isDashed; the two outer prongs are always solid.
		middleShape.setIsDashed(isDashed);
		
		shapes.add(middleShape);
				
		return shapes;
	}
	
	private Point2D createRotatedPt(double x, double y) {
		return GeometryHelper.rotatePointJ2D(new Point2D.Double(x, y), getAngle());
	}
	
	private Point2D addPts(Point2D ptCommon) {
		return GeometryHelper.add(ptCommon, getStartPt());
	}
	
	public EnhancedShape getTriangle() {
		double base = getTriangleBase();
		double height = 3 * getCircleRadius();
		// The tip sits at the far edge of a base circle (2 * radius), and the base is 3 * radius
		// further on. For radius 4 that is the tip at 8 and the base at 20.
		double triangleStartX = 2 * getCircleRadius();
		double triangleBaseX = triangleStartX + height;
		// The int cast truncates before the 1 is added: a base of 7 gives 3 + 1 = 4, so the drawn
		// base is 8 wide.
		double y = (int)(0.5 * base) + 1;  	// about 1/2 of triangle base, plus 1
				
		Point2D pCircle = createRotatedPt(triangleStartX, 0);
		Point2D pTop = createRotatedPt(triangleBaseX, -y);
		Point2D pBottom = createRotatedPt(triangleBaseX, y);
		
		pCircle = addPts(pCircle);
		pTop = addPts(pTop);
		pBottom = addPts(pBottom);
		
		// Polygon takes int coordinates, so each vertex is truncated after rotation and
		// translation.
		int xPoints[] = new int[] {(int) pCircle.getX(),(int) pTop.getX(),(int)  pBottom.getX()};
		int yPoints[] = new int [] {(int) pCircle.getY(), (int) pTop.getY(),(int)  pBottom.getY()};
		Polygon triangle = new Polygon(xPoints,yPoints,xPoints.length);
		
		EnhancedShape eShape = asEnhanced(triangle, true);
		return eShape;
	}

	///////////////////// PRIVATE METHODS /////////////////////

	private EnhancedShape asEnhanced(Shape shape) {
		return asEnhanced(shape, false);
	}
			  
	private EnhancedShape asEnhanced(Shape shape, boolean isFilled) {
		EnhancedShape eShape = new EnhancedShape(shape);
		eShape.setStrokeColor(strokeColor);
		eShape.setIsFilled(isFilled);
		// The fill colour is applied only to filled shapes.
		if (isFilled)
			eShape.setFillColor(fillColor);
		
		return eShape;
	}

	private double getOffset() {
		return primitiveCalc.getOffset();
	}

	private double getCircleRadius() {
		return primitiveCalc.getCircleRadius();
	}
	
	private double getTriangleBase() {
		return primitiveCalc.getTriangleBase();
	}

	private Point2D getEndPoint() {
		return primitiveCalc.getEndPt();
	}
	
	private Point2D getLateStartPt() {
		return primitiveCalc.getLateStartPt();
	}

	private double getAngle() {
		return primitiveCalc.getAngle();
	}

	private Point2D getStartPt() {
		return primitiveCalc.getStart();
	}
}
