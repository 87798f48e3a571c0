/*
 * Builds a rounded button background from a fixed origin and size, as three zoom-independent
 * shapes. The rectangles are made once in the constructor; getDrawables returns new shapes on each
 * call. The shapes come back in paint order: the full fill, then a lighter top-half fill drawn
 * over it, then an outline of the full rectangle.
 */
package com.seltatro.sketch.command.clickAction.draw;

import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Collection;

public final class HoverOverBtnDrawer {

    private RoundRectangle2D fullRect;
    private RoundRectangle2D topHalfRect;

    /**
     * Only read back through getName; no drawing code uses it.
     */
    private String name = "HoverOverButton";

    private final Point2D origin;
    private final double width;
    private final double height;

    /**
     * Used as both arc width and arc height of every rectangle.
     */
    public static final int ROUND_RADIUS = 6;

    public static final Color FULL_RECT_COLOR = new Color(200, 216, 235);
    public static final Color TOP_HALF_COLOR = new Color(245, 248, 252);
    public static final Color OUTLINE_COLOR = new Color(170, 188, 213);

    public HoverOverBtnDrawer (Point2D origin, double width, double height){
        this.origin = origin;
        this.width = width;
        this.height = height;

        buildRects();
    }

    public Collection<IDrawable> getDrawables() {
        Collection<IDrawable> drawables = new ArrayList<>();
        drawables.add(getRectFillShape(fullRect, FULL_RECT_COLOR));
        drawables.add(getRectFillShape(topHalfRect, TOP_HALF_COLOR));
        drawables.add(getOutlineShape());
        return drawables;
    }

    private EnhancedShape getOutlineShape(){
        EnhancedShape eShape = new EnhancedShape(this.fullRect, OUTLINE_COLOR);
        eShape.setIgnoreZoom(true);
        return eShape;
    }

    /**
     * Origin, width and height are final, so the rectangles never change after construction.
     */
    private void buildRects(){
        buildFullRect();
        buildTopHalfRect();
    }

    private void buildFullRect() {
        // One unit is taken off each side, so with width 20 and height 16 the rectangle is 19 by
        // 15.
        this.fullRect = new RoundRectangle2D.Double(this.origin.getX(), this.origin.getY(), this.width - 1d, this.height - 1d, ROUND_RADIUS, ROUND_RADIUS);
    }

    private void buildTopHalfRect() {
        // The half height comes from the full height with nothing subtracted, so height 16 gives a
        // top rectangle 19 wide and 8 tall.
        double halfHeight = this.height / 2d;

        this.topHalfRect = new RoundRectangle2D.Double(this.origin.getX(), this.origin.getY(), this.width - 1d, halfHeight, ROUND_RADIUS, ROUND_RADIUS);
    }

    public String getName(){
        return this.name;
    }

    public void setName(String name){
        this.name = name;
    }

    private IDrawable getRectFillShape(RoundRectangle2D rect, Color color){

        // The shape is filled with the colour that is also given to the constructor, and set to
        // ignore zoom.
        EnhancedShape eShape = new EnhancedShape(rect, color);
        eShape.setIsFilled(true);
        eShape.setFillColor(color);
        eShape.setIgnoreZoom(true);
        return eShape;
    }
}
