/*
 * Base for a clickable action: an icon button or a text label that runs a Command when clicked.
 * setOrigin fixes the position and computes a draw rectangle through ClickActionSizeCalc and a hit
 * rectangle through ClickActionMouseCalc. mouseMoved tests the pointer against the hit rectangle
 * and, while it is inside, turns on the hover-button drawables and the icon image that
 * getDrawables returns. Setting text makes it a text action, so setText, setIsBold and
 * setIsEnlargedFont must come before setOrigin. Rectangles are computed only inside setOrigin.
 */
package com.seltatro.sketch.command.clickAction.action;

import com.seltatro.coregui.command.Command;
import com.seltatro.sketch.command.clickAction.draw.ClickActionIconImgBldr;
import com.seltatro.sketch.command.clickAction.draw.HoverOverBtnDrawer;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseClickAction implements IClickAction {
    protected final ClickActionSizeCalc sizeCalc;
    protected final ClickActionMouseCalc mouseCalc;
    /**
     * Builds the icon glyph from the current draw image each time getDrawables runs.
     */
    private ClickActionIconImgBldr iconImgBldr = new ClickActionIconImgBldr();
    /**
     * Non-empty only while the pointer is over the action; mouseMoved swaps the whole collection
     * instead of editing it.
     */
    private Collection<IDrawable> hoverBtnDrawables = new ArrayList<>();

    protected Command cmd;

    /**
     * Holds iconImg while hovered and null otherwise, so icon actions stay hidden until hovered.
     */
    private BufferedImage drawImg;
    private BufferedImage iconImg;
    private String name;
    /**
     * A non-null value is the only thing that marks this as a text action.
     */
    private String text = null;
    // for text only
    private boolean isBold;
    private boolean isEnlargedFont;

    protected Point2D origin;
    protected Rectangle2D drawRect;
    protected Rectangle2D mouseRect;

    ///////////// CTOR /////////////

    public BaseClickAction(ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
        this.sizeCalc = sizeCalc;
        this.mouseCalc = mouseCalc;
        clearDrawables();
    }

    ///////////// INTERFACE ///////////////

    public void setOrigin(Point2D origin) {
        // Text actions move 4 units left, for example origin x 100 becomes 96; icon actions keep
        // the given point.
        Point2D shiftedOrigin = origin;
        if (isTextClickAction()) {
            // text actions are shifted left
            final double shiftX = origin.getX() - 3.0 - 1.0;
            shiftedOrigin = new Point2D.Double(shiftX, origin.getY());
        }
        this.origin = shiftedOrigin;
        // Rects are built from the current text and font flags, so changing those afterwards has
        // no effect until setOrigin is called again.
        calcRects();
    }

    public Collection<IDrawable> getDrawables() {
        Collection<IDrawable> drawables = new ArrayList<>();
        boolean displayable = isDisplayable();
        // Icon actions also need a hover image before they show anything, while text actions need
        // only a draw rectangle.
        if (displayable) {
            drawables.addAll(hoverBtnDrawables);
            checkAddIconGlyph(drawables);
        }
        return drawables;
    }

    public Point2D getOrigin() {
        return origin;
    }

    public void setCommand(Command cmd) {
        this.cmd = cmd;
    }

    protected void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }
    public void setIsEnlargedFont(boolean isEnlargedFont) {
        this.isEnlargedFont = isEnlargedFont;
    }

    ///////////////// IMPL //////////////

    // calculating the draw rectangle and mouse rectangle
    // are different methods for icon and text type
    protected final void calcRects() {
        calcDrawRect();
        // The hit rectangle is derived from the finished draw rectangle, so calcDrawRect must run
        // first.
        mouseRect = mouseCalc.getMouseRect(drawRect);
    }

    private void calcDrawRect() {
        double x = origin.getX();
        double y = origin.getY();

        if(isTextClickAction()) {
            drawRect = sizeCalc.getTextDrawRect(text, isBold, isEnlargedFont, x, y);
        }
        else { //not text
            drawRect = sizeCalc.getButtonDrawRect(x, y);
        }
    }

    public void mouseMoved(Point pt) {
        // mouseRect is set only by setOrigin, so calling this earlier dereferences null.
        final boolean isDirectlyOver = contains(pt);
        if(isDirectlyOver) {
            drawImg = iconImg;
            setHoverDrawables();
        }
        else {
            drawImg = null;
            clearDrawables();
        }
    }

    public boolean mouseClicked(Point pt) {
        final boolean isOver = contains(pt);
        if(isOver) {
            // A Command must have been set before the first click that lands inside the hit
            // rectangle; the event argument is null.
            cmd.actionPerformed(null);
        }

        // Returning the hit result lets the caller tell whether this action consumed the click.
        return isOver;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIconImg(BufferedImage img) {
        this.iconImg = img;
    }


    ///////////////// PRIVATE /////////////

    private boolean contains(Point pt) {
        final boolean contains = mouseRect.contains(pt);
        return contains;
    }

    private double getWidth() {
        return drawRect.getWidth();
    }

    private boolean isDrawRectReady() {
        final boolean ready = drawRect != null;
        return ready;
    }

    private double getHeight() {
        return drawRect.getHeight();
    }

    private void checkAddIconGlyph(Collection<IDrawable> drawables) {
        //exclude text
        if ( ! isTextClickAction() ) {
            // The glyph is scaled by the size calculator's factor and uses drawImg, which
            // isDisplayable has already checked is non-null.
            GlyphImage iconImgGlyph = iconImgBldr.getIconImgGlyph(drawImg, drawRect,sizeCalc.getScaleFactor());
            drawables.add(iconImgGlyph);
        }
    }

    private void clearDrawables() {
        // A fresh list is assigned so collections that getDrawables has already returned are not
        // changed.
        hoverBtnDrawables = new ArrayList<>();
    }

    public boolean isTextClickAction() {
        return text != null;
    }


    private void setHoverDrawables() {
        // The hover button takes the possibly shifted origin plus the draw rectangle's size, so it
        // matches what was laid out.
        HoverOverBtnDrawer btnDrawer =
                new HoverOverBtnDrawer(origin, getWidth(), getHeight());

        hoverBtnDrawables = btnDrawer.getDrawables();

    }

    private boolean isDisplayable() {
        if (isTextClickAction()) {
            return isDrawRectReady();
        }
        else {
            return isDrawRectReady() && isDrawImgReady();
        }
    }

    private boolean isDrawImgReady() {
        final boolean ready = drawImg != null;
        return ready;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
