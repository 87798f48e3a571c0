/*
 * Builds the edit and delete actions for a note glyph and places them side by side, starting from
 * the origin of the note's last type glyph. Each action gets the size and mouse calculators set on
 * this builder, so setSizeCalc and setMouseCalc must be called before buildClickActionsMap. The
 * actions are returned in a map keyed by action name.
 */
package com.seltatro.sketch.command.clickAction.bldr;

import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.draw.ClickActionPosCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.command.clickAction.note.DeleteNoteClickAction;
import com.seltatro.sketch.command.clickAction.note.EditNoteClickAction;
import com.seltatro.sketch.glyph.GlyphPosUtil;
import com.seltatro.sketch.glyph.NoteGlyph;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

public class NoteClickActionBldr implements IClickActionBldr {
    private ClickActionSizeCalc sizeCalc;
    private ClickActionMouseCalc mouseCalc;
    private final NoteGlyph noteGlyph;
    private HashMap<String, IClickAction> clickActionsMap;
    private GlyphPosUtil posUtil = new GlyphPosUtil(); //table stuff
    private ClickActionPosCalc clickActionPosCalc = new ClickActionPosCalc();

    /////////////// CTOR /////////
    public NoteClickActionBldr(NoteGlyph noteGlyph) {
        this.noteGlyph = noteGlyph;
        // The position helper is set up with the note's render config because getIconSpace below
        // reads from it.
        this.posUtil.setRenderConfig(noteGlyph.getRenderConfig());
    }

    /////////////////
    public void setSizeCalc(ClickActionSizeCalc sizeCalc) {
        this.sizeCalc = sizeCalc;
    }

    public void setMouseCalc(ClickActionMouseCalc mouseCalc) {
        this.mouseCalc = mouseCalc;
    }

    /////////////////
    public Map<String, IClickAction> buildClickActionsMap() {
        // Every build starts a new map, so maps returned by earlier builds are not changed.
        clickActionsMap = new HashMap<>();
        addEditNoteClickAction();
        addDeleteNoteClickAction();

        return clickActionsMap;
    }

    private void addEditNoteClickAction() {
        // Edit sits at the glyph's top left with no offset.
        EditNoteClickAction clickAction = new EditNoteClickAction(noteGlyph, sizeCalc, mouseCalc);

        Point2D topLeft = getNoteGlyphTopLeft();
        Point2D origin = clickActionPosCalc.getClickActionOriginFromGlyphImg(topLeft);
        clickAction.setOrigin(origin);

        putClickAction(clickAction);
    }

    private void addDeleteNoteClickAction() {
        DeleteNoteClickAction clickAction = new DeleteNoteClickAction(noteGlyph, sizeCalc, mouseCalc);

        Point2D editTopLeft = getNoteGlyphTopLeft();
        int iconDrawWidth = posUtil.getIconSpace();
        // Delete moves right by one icon width; for example a top left x of 50 with an icon space
        // of 20 puts it at x 70.
        Point2D topLeft = new Point2D.Double(editTopLeft.getX() + iconDrawWidth,editTopLeft.getY());
        Point2D origin = clickActionPosCalc.getClickActionOriginFromGlyphImg(topLeft);

        clickAction.setOrigin(origin);

        putClickAction(clickAction);
    }

    private void putClickAction(IClickAction clickAction) {
        // Two actions with the same name would overwrite each other, leaving only the last one
        // added.
        clickActionsMap.put(clickAction.getName(), clickAction);
    }

    private Point2D getNoteGlyphTopLeft() {
        return noteGlyph.getLastTypeGlyphOrigin();
    }


}
