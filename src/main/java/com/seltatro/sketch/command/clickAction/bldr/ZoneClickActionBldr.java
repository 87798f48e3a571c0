/*
 * Builds three click actions for a zone glyph: rename as an icon, rename as text, and delete. The
 * rename icon is placed at a table left position. The rename text is placed at the header's text
 * origin, and delete is placed right after the zone's display name as measured in the title font.
 * The size and mouse calculators must be set before buildClickActionsMap, because each action's
 * constructor receives them.
 */
package com.seltatro.sketch.command.clickAction.bldr;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.draw.ClickActionPosCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.command.clickAction.zone.DeleteZoneClickAction2;
import com.seltatro.sketch.command.clickAction.zone.RenameZoneIconClickAction;
import com.seltatro.sketch.command.clickAction.zone.RenameZoneTextClickAction;
import com.seltatro.sketch.glyph.GlyphPosUtil;
import com.seltatro.sketch.glyph.ZoneGlyph;

import java.awt.Font;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

public class ZoneClickActionBldr implements IClickActionBldr {
    private ClickActionSizeCalc sizeCalc;
    private ClickActionMouseCalc mouseCalc;
    private final ZoneGlyph zoneGlyph;
    private GlyphPosUtil posUtil = new GlyphPosUtil();
    private HashMap<String, IClickAction> clickActionsMap;
    private ClickActionPosCalc clickActionPosCalc = new ClickActionPosCalc();
    private static final int ZONE_PROPS_LEFT_POS = 1;

    /////////////// CTOR /////////
    public ZoneClickActionBldr(ZoneGlyph zoneGlyph) {
        this.zoneGlyph = zoneGlyph;
    }

    /////////////////
    public final void setSizeCalc(ClickActionSizeCalc sizeCalc) {
        this.sizeCalc = sizeCalc;
    }

    public final void setMouseCalc(ClickActionMouseCalc mouseCalc) {
        this.mouseCalc = mouseCalc;
    }

    /////////////////
    public Map<String, IClickAction> buildClickActionsMap() {
        // Each build creates a new map keyed by action name; entries with the same name overwrite
        // earlier ones.
        clickActionsMap = new HashMap<>();
        addRenameZoneIconClickAction();
        addRenameZoneTextClickAction();
        addDeleteZoneClickAction();

        return clickActionsMap;
    }

    private IClickAction getDeleteZoneClickAction() {
        return null;
    }

    private void addRenameZoneIconClickAction() {
        RenameZoneIconClickAction clickAction = new RenameZoneIconClickAction(zoneGlyph, sizeCalc, mouseCalc);

        // The icon action is anchored to table left slot ZONE_PROPS_LEFT_POS, not to the zone's
        // header.
        Point2D topLeft = posUtil.getTableLeftPositionTopLeft(ZONE_PROPS_LEFT_POS);
        Point2D origin = clickActionPosCalc.getClickActionOriginFromGlyphImg(topLeft);

        clickAction.setOrigin(origin);

        putClickAction(clickAction);
    }

    private void addRenameZoneTextClickAction() {
        RenameZoneTextClickAction clickAction = new RenameZoneTextClickAction(zoneGlyph, sizeCalc, mouseCalc);

        Point textOrigin = getTextOrigin();
        // Text actions are placed from a text cursor and the line height rather than from a glyph
        // image's top left.
        Point2D origin = clickActionPosCalc.getClickActionOriginFromCursor(textOrigin, getLineHeight());

        clickAction.setOrigin(origin);
        putClickAction(clickAction);
    }

    private void addDeleteZoneClickAction() {
        DeleteZoneClickAction2 clickAction = new DeleteZoneClickAction2(zoneGlyph, sizeCalc, mouseCalc);

        Point textOrigin = getTextOrigin();

        // used to calc the cursor position
        // arranges for Delete to be just after Rename
        Font zoneTitleFont = zoneGlyph.getTitleFont();
        // The name is measured in the same font the header uses, so delete starts where the drawn
        // name ends.
        double textWidth = GuiHelper.getSwingStringLength(zoneGlyph.getDisplayNm(), zoneTitleFont);
        // For example, a text origin x of 40 and a name width of 60 put the delete cursor at x 100
        // on the same baseline y.
        double cursorX = textOrigin.getX() + textWidth;
        Point2D cursor = new Point2D.Double(cursorX, textOrigin.getY());
        Point2D origin = clickActionPosCalc.getClickActionOriginFromCursor(cursor, getLineHeight());

        clickAction.setOrigin(origin);

        putClickAction(clickAction);
    }

    private Point getTextOrigin() {
        // The rename text and delete actions share this header origin, so both move together when
        // the header moves.
        return zoneGlyph.getHeaderGlyph().getTextOrigin();
    }

    private void putClickAction(IClickAction clickAction) {
        clickActionsMap.put(clickAction.getName(), clickAction);
    }


    private double getLineHeight() {
        // The line height comes from the zone's render config and is passed along with each cursor
        // for text placement.
        return zoneGlyph.getRenderConfig().getLineHeight();
    }
}
