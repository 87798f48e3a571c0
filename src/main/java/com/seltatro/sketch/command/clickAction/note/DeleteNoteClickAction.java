/*
 * A click action showing the delete icon that, when fired, removes its note glyph from the
 * diagram. Its size and mouse area come from the calculators handed to the base class.
 */
package com.seltatro.sketch.command.clickAction.note;

import com.seltatro.coregui.Icons;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.NoteGlyph;

public class DeleteNoteClickAction extends BaseClickAction {
	public DeleteNoteClickAction(NoteGlyph noteGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
		setName("DeleteNote");
		setIconImg(Icons.getBufferedImage("Delete"));
		// Removal goes through the diagram, which drops the glyph from its lists and redraws the
		// panel.
		setCommand(e -> noteGlyph.remove());
	}
}
