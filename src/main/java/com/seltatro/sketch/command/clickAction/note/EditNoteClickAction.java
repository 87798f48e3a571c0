package com.seltatro.sketch.command.clickAction.note;

import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.NoteGlyph;

// STUB until issue E.
public class EditNoteClickAction extends BaseClickAction {
	public EditNoteClickAction(NoteGlyph noteGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
	}
}
