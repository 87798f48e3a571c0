package com.seltatro.dbwrenchgui.diagram.clickAction.bldr;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coregui.Icons;
import com.seltatro.coregui.command.Command;
import com.seltatro.coregui.mouse.tracker.ClickActionMouseTracker;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrenchgui.diagram.clickAction.cmd.DbTableCmds;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.action.IClickActionProvider;
import com.seltatro.sketch.command.clickAction.ctrl.IClickActionCtrl;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The hover buttons of a table glyph. Each action is made on first request and kept by its name
 * until the glyph moves, the zoom changes or the table changes; the glyph's sub-glyph builder
 * places them on every refresh. The name of a column's action is "kind:column".
 */
public class DbTableGlyphClickActionCtrl implements IClickActionCtrl {
	private final DbTableGlyph tableGlyph_;
	private final ClickActionMouseTracker mouseTracker_ = new ClickActionMouseTracker(this);
	private final Map<String, IClickAction> clickActions_ = new HashMap<>();
	private final DbTableCmds cmds_;
	private ClickActionSizeCalc sizeCalc_;
	private ClickActionMouseCalc mouseCalc_;
	// what the calcs were made for
	private Point calcOrigin_;
	private Zoom calcZoom_;
	private Point pt_;
	private boolean isActive_;

	public DbTableGlyphClickActionCtrl(DbTableGlyph tableGlyph) {
		tableGlyph_ = tableGlyph;
		cmds_ = new DbTableCmds(tableGlyph);
	}

	public void setIsActive(boolean isActive) {
		isActive_ = isActive;
	}

	public boolean getIsActive() {
		return isActive_;
	}

	/**
	 * Drops the actions, as they hold the calcs, and makes the calcs for the glyph's place and
	 * the zoom.
	 */
	public void refresh() {
		clickActions_.clear();
		calcOrigin_ = new Point(tableGlyph_.getStart());
		calcZoom_ = tableGlyph_.getRenderConfig().getZoom();
		sizeCalc_ = new ClickActionSizeCalc(tableGlyph_.getRenderConfig().getFont(),
			tableGlyph_.getRenderConfig().getScaleFactor());
		sizeCalc_.setZoom(calcZoom_);
		mouseCalc_ = new ClickActionMouseCalc(calcOrigin_, calcZoom_);
	}

	/**
	 * Runs before each rebuild of the glyph's shapes. Drops the actions of columns no longer
	 * shown, whose rectangles would still take clicks.
	 */
	public void checkRebuildRequired() {
		if (!tableGlyph_.getStart().equals(calcOrigin_) || !tableGlyph_.getRenderConfig().getZoom().equals(calcZoom_)) {
			refresh();
		}
		clickActions_.keySet().removeIf(nm -> nm.contains(":")
			&& tableGlyph_.getColumnPos(nm.substring(nm.indexOf(':') + 1)) < 0);
	}

	public void checkClearClickActions() {
		if (!clickActions_.isEmpty()) {
			clickActions_.clear();
			tableGlyph_.refresh();
		}
	}

	public Collection<IClickAction> getClickActions() {
		return clickActions_.values();
	}

	/**
	 * Tells the actions the pointer again first, since the builder may have placed them anew.
	 */
	public Collection<IDrawable> getDrawables() {
		Collection<IDrawable> drawables = new ArrayList<>();
		for (IClickAction clickAction : clickActions_.values()) {
			if (pt_ != null) {
				clickAction.mouseMoved(pt_);
			}
			drawables.addAll(clickAction.getDrawables());
		}
		return drawables;
	}

	public void mouseMoved(MouseEvent e) {
		pt_ = e.getPoint();
		for (IClickAction clickAction : clickActions_.values()) {
			clickAction.mouseMoved(pt_);
		}
	}

	public boolean mouseDown(MouseEvent e) {
		return mouseTracker_.mouseDown(e);
	}

	public void mouseUp(MouseEvent e) {
	}

	public boolean getHasClickAction(String nm) {
		return clickActions_.containsKey(nm);
	}

	public IClickAction getClickAction(String nm) {
		return clickActions_.get(nm);
	}

	/**
	 * The text action of a title (renames the table) or of a column name (renames the column).
	 */
	public IClickAction getNewClickAction(IClickActionProvider provider, Identifiable idf) {
		GlyphTextLine line = (GlyphTextLine) provider;
		Command cmd = idf instanceof Column ? e -> cmds_.askRenameColumn((Column) idf) : e -> cmds_.askRenameTable();
		TableClickAction clickAction = new TableClickAction(provider.getClickActionNm(idf), line.getFont().isBold(), cmd);
		clickAction.setText(line.getText());
		clickActions_.put(clickAction.getName(), clickAction);
		return clickAction;
	}

	public IClickAction getSetPkClickAction(Column col) {
		return getIconAction("SetPk", col, e -> cmds_.togglePk(col));
	}

	public IClickAction getSetNullClickAction(Column col) {
		return getIconAction("SetNull", col, e -> cmds_.toggleNull(col));
	}

	public IClickAction getSetFkClickAction(Column col) {
		return getIconAction("SetFk", col, e -> cmds_.setFk(col));
	}

	public IClickAction getSetIndexClickAction(Column col) {
		return getIconAction("SetIndex", col, e -> cmds_.toggleIndex(col));
	}

	public IClickAction getDeleteColumnClickAction(Column col) {
		return getIconAction("DeleteColumn", col, e -> cmds_.deleteColumn(col));
	}

	/**
	 * @param pos the 1-based row; the new column goes below it
	 */
	public IClickAction getAddColumnClickAction(int pos) {
		Column col = tableGlyph_.getDisplayColumns().get(pos - 1);
		return getIconAction("AddColumn", col, e -> cmds_.askAddColumn(col));
	}

	public IClickAction getTablePropsClickAction() {
		return getIconAction("TableProps", null, e -> cmds_.askProps());
	}

	public IClickAction getDeleteTableClickAction() {
		return getIconAction("DeleteTable", null, e -> cmds_.askDeleteTable());
	}

	public IClickAction getShowDataClickAction() {
		return getIconAction("ShowData", null, e -> cmds_.showData());
	}

	private IClickAction getIconAction(String kind, Column col, Command cmd) {
		return clickActions_.computeIfAbsent(col == null ? kind : kind + ":" + col.getName(), nm -> {
			TableClickAction clickAction = new TableClickAction(nm, false, cmd);
			clickAction.setIconImg(Icons.getBufferedImage(kind));
			return clickAction;
		});
	}

	/**
	 * Bold for the title's text.
	 */
	private final class TableClickAction extends BaseClickAction {
		TableClickAction(String name, boolean isBold, Command cmd) {
			super(sizeCalc_, mouseCalc_);
			setName(name);
			setIsBold(isBold);
			setCommand(cmd);
		}
	}
}
