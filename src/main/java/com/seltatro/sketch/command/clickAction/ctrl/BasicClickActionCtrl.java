/*
 * Keeps a glyph's click actions, rebuilding them on refresh and passing mouse presses to a
 * tracker. On each active refresh it makes a fresh size calculator from the glyph's render
 * configuration and a fresh mouse calculator from the glyph's bounds and zoom. It hands both to
 * the builder, which returns the name-keyed action map that supplies drawables. When inactive,
 * refresh leaves the previous map in place.
 */
package com.seltatro.sketch.command.clickAction.ctrl;

import com.seltatro.coreclasses.interfaces.IRefreshable;
import com.seltatro.coregui.mouse.tracker.ClickActionMouseTracker;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.bldr.IClickActionBldr;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.core.config.rc.IRenderConfigSrc;
import com.seltatro.sketch.glyph.interfaces.IIdfGlyph;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The glyph passed in must also implement IIdfGlyph, IRefreshable and IRenderConfigSrc, or
 * construction fails with a ClassCastException.
 */
public class BasicClickActionCtrl implements IClickActionCtrl{
    private boolean isActive;
    /**
     * Replaced wholesale on every active refresh or clear, never edited in place.
     */
    private Map<String, IClickAction> clickActionsMap;

    private final IRefreshable refreshable;
    private ClickActionSizeCalc sizeCalc;
    private ClickActionMouseCalc mouseCalc;
    private final IIdfGlyph idfGlyph;
    private final Glyph glyph;
    private IRenderConfigSrc rcSrc;
    private IClickActionBldr clickActionBldr;
    private ClickActionMouseTracker mouseTracker;

    public BasicClickActionCtrl(IClickActionBldr clickActionBldr, Glyph glyph){
        this.glyph = glyph;
        this.idfGlyph = (IIdfGlyph)glyph;
        this.refreshable = (IRefreshable)glyph;
        this.rcSrc = (IRenderConfigSrc)glyph;
        this.clickActionBldr = clickActionBldr;
        // Must be true before refresh() below, or the map would stay null and getClickActions
        // would throw.
        this.isActive = true;

        // These calculators are rebuilt again by refresh(); the tracker is created last, so
        // mouseDown only works once construction has finished.
        this.initSizeCalc();
        this.initMouseCalc();
        this.initClickActionBldr();
        this.refresh();
        this.mouseTracker = new ClickActionMouseTracker(this);
    }

    private void initClickActionBldr(){
        this.clickActionBldr.setMouseCalc(this.mouseCalc);
        this.clickActionBldr.setSizeCalc(sizeCalc);
    }

    public void setIsActive(boolean isActive){
        this.isActive = isActive;
    }

    /**
     * Gathers the drawables of every action into one new list; their order follows the HashMap's
     * iteration order.
     */
    public Collection<IDrawable> getDrawables() {
        Collection<IDrawable> drawables = new ArrayList<>();
        for(IClickAction clickAction: this.getClickActions())
            drawables.addAll(clickAction.getDrawables());

        return drawables;

    }

    /**
     * Final because the constructor calls it, so a subclass override would run before the
     * subclass's fields were set.
     */
    public final void refresh() {
        if(this.isActive) {
            // Calculators are recreated rather than updated, so a changed font, scale factor, zoom
            // or glyph position reaches the new actions.
            this.clear();

            initSizeCalc();
            initMouseCalc();

            clickActionBldr.setSizeCalc(this.sizeCalc);
            clickActionBldr.setMouseCalc(this.mouseCalc);
            this.clickActionsMap = clickActionBldr.buildClickActionsMap();
        }

    }



    /**
     * Only empties a non-empty map, so a repeated call does not trigger the glyph's refresh again.
     */
    public void checkClearClickActions(){
        if(!this.clickActionsMap.isEmpty()){
            clear();
            refreshable.refresh();
        }
    }



    public Collection<IClickAction> getClickActions() {
        return clickActionsMap.values();
    }

    public boolean mouseDown(MouseEvent e){
        return mouseTracker.mouseDown(e);
    }


    private RenderConfig getRenderConfig(){
        return this.rcSrc.getRenderConfig();
    }

    private Font getFont(){
        return getRenderConfig().getFont();
    }

    private void initSizeCalc(){
        this.sizeCalc = new ClickActionSizeCalc(getFont(), getRenderConfig().getScaleFactor());
        this.sizeCalc.setZoom(getRenderConfig().getZoom());
    }

    private void initMouseCalc(){
        // The mouse calculator uses the top-left corner of the glyph bounds as its origin.
        Rectangle2D bounds = this.glyph.getBounds2D();
        Point2D glyphOrigin = new Point2D.Double(bounds.getX(), bounds.getY());

        this.mouseCalc = new ClickActionMouseCalc(glyphOrigin, getRenderConfig().getZoom());
    }

    private void clear(){
        this.clickActionsMap = new HashMap<>();
    }

}
