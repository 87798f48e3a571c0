/*
 * Makes a square rounded button, sized to a row height, with a gradient fill and a black outline
 * colour. Each getDrawables call rebuilds the shared rectangle before creating the shape. The
 * shape and gradient methods read that rectangle, so they must run after it is built. Unlike
 * HoverOverBtnDrawer, the shape here is not set to ignore zoom.
 */
package com.seltatro.sketch.command.clickAction.draw;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Collection;

public final class OverRowDrawableBldr {
    /**
     * Overwritten on every getDrawables call, so interleaved calls from two threads could mix
     * sizes.
     */
    private RoundRectangle2D rect;

    public static final int ROUND_RADIUS = 6;


    public OverRowDrawableBldr() {
    }

    public Collection<IDrawable> getDrawables(Point2D origin, double rowHeight) {
        // Width and height are both rowHeight; a height of 24 gives a 23 by 23 rectangle after the
        // one-unit trim.
        buildRoundRect(origin, rowHeight, rowHeight);
        Collection<IDrawable> drawables = new ArrayList<>();
        drawables.add(getButtonShape());
        return drawables;
    }



    private EnhancedShape getButtonShape(){

        EnhancedShape eShape = new EnhancedShape(this.rect, Color.BLACK);
        eShape.setGradientPaint(getGradientPaint());
        return eShape;
    }

    private void buildRoundRect(Point2D origin, double width, double height) {
        this.rect = new RoundRectangle2D.Double(origin.getX(), origin.getY(), width - 1d, height - 1d, ROUND_RADIUS, ROUND_RADIUS);
    }

    private Paint getGradientPaint(){
        // Light gray and gray are passed to the GuiHelper vertical gradient for this rectangle, so
        // the gradient spans the button's own bounds.
        Paint paint = GuiHelper.getGradientPaintVert(this.rect, Color.LIGHT_GRAY, Color.GRAY);
        return paint;
    }
}
