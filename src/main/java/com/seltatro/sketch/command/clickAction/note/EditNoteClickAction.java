/*
 * A click action with the edit-note icon that asks for new note text in a dialog filled with the
 * current text, then hands the answer to the note.
 */
package com.seltatro.sketch.command.clickAction.note;

import com.seltatro.coregui.Icons;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.NoteGlyph;

import javax.swing.JOptionPane;

public class EditNoteClickAction extends BaseClickAction {
	public EditNoteClickAction(NoteGlyph noteGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
		setName("EditNote");
		setIconImg(Icons.getBufferedImage("EditNote"));
		// A cancelled dialog returns null, which NoteGlyph.setText ignores, so the note keeps its
		// text. The dialog has no parent component.
		setCommand(e -> noteGlyph.setText(JOptionPane.showInputDialog(null, "Note text:", noteGlyph.getText())));
	}
}
