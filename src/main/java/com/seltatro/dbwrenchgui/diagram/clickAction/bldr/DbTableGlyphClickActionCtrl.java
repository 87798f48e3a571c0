package com.seltatro.dbwrenchgui.diagram.clickAction.bldr;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.action.IClickActionProvider;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;

// STUB until issue D: the hover buttons of a table glyph.
public class DbTableGlyphClickActionCtrl {
	private final DbTableGlyph tableGlyph_;
	private boolean isActive_;

	public DbTableGlyphClickActionCtrl(DbTableGlyph tableGlyph) {
		tableGlyph_ = tableGlyph;
	}

	public void setIsActive(boolean isActive) {
		isActive_ = isActive;
	}

	public boolean getIsActive() {
		return isActive_;
	}

	public void refresh() {
	}

	public void checkRebuildRequired() {
	}

	public void checkClearClickActions() {
	}

	public Collection<IDrawable> getDrawables() {
		return new ArrayList<>();
	}

	public void mouseMoved(MouseEvent e) {
	}

	public boolean mouseDown(MouseEvent e) {
		return false;
	}

	public void mouseUp(MouseEvent e) {
	}

	public boolean getHasClickAction(String nm) {
		return false;
	}

	public IClickAction getClickAction(String nm) {
		return null;
	}

	public IClickAction getNewClickAction(IClickActionProvider provider, Identifiable idf) {
		return null;
	}

	public IClickAction getSetPkClickAction(Column col) {
		return null;
	}

	public IClickAction getSetNullClickAction(Column col) {
		return null;
	}

	public IClickAction getSetFkClickAction(Column col) {
		return null;
	}

	public IClickAction getSetIndexClickAction(Column col) {
		return null;
	}

	public IClickAction getDeleteColumnClickAction(Column col) {
		return null;
	}

	public IClickAction getAddColumnClickAction(int pos) {
		return null;
	}

	public IClickAction getTablePropsClickAction() {
		return null;
	}

	public IClickAction getDeleteTableClickAction() {
		return null;
	}

	public IClickAction getShowDataClickAction() {
		return null;
	}
}
