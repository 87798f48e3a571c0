package com.seltatro.sketch.glyph;

import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;
import com.seltatro.sketch.command.clickAction.bldr.ZoneClickActionBldr;
import com.seltatro.sketch.command.clickAction.ctrl.BasicClickActionCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.object.Zone;
import com.seltatro.util.Validator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * A zone on the diagram: its coloured area with its name as header and its text below. It keeps
 * to its zone, whose changes redraw it.
 */
public class ZoneGlyph extends BaseBoxGlyph implements IObserver {
	private final Zone zone_;

	public ZoneGlyph(Zone zone, Diagram diagram) {
		super(diagram);
		zone_ = zone;
		zone.addObserver(this);
		clickActionCtrl_ = new BasicClickActionCtrl(new ZoneClickActionBldr(this), this);
	}

	protected Rectangle getRect() {
		return zone_.getBounds();
	}

	public String getName() {
		return zone_.getQN();
	}

	/**
	 * Renames the zone; an empty name (a rename given up) keeps it.
	 */
	public void setName(String name) {
		if (Validator.isStringValid(name)) {
			zone_.setName(name.trim());
		}
	}

	public String getDisplayNm() {
		return zone_.getName();
	}

	public Font getTitleFont() {
		return getRenderConfig().getHeaderFont();
	}

	public void move(Point p) {
		zone_.setOrigin(p);
	}

	/**
	 * The actions follow the name's width.
	 */
	public void update(UpdateChain chain) {
		clickActionCtrl_.refresh();
		diagram_.notifyDirty(this);
	}

	/**
	 * The name, after the rename icon on the title row.
	 */
	public Header getHeaderGlyph() {
		Point origin = new Point(GlyphPosUtil.PAD + posUtil_.getIconSpace() + GlyphPosUtil.PAD,
			getRenderConfig().getLineHeight() + GlyphPosUtil.PAD);
		return new Header(getDisplayNm(), origin, getTitleFont());
	}

	public List getShapes() {
		List shapes = new ArrayList();
		shapes.add(getRectGlyph(zone_.getColor()));
		shapes.addAll(clickActionCtrl_.getDrawables());
		Header header = getHeaderGlyph();
		shapes.add(header);
		Point textOrigin = new Point(header.getTextOrigin().x, header.getTextOrigin().y + getRenderConfig().getLineHeight());
		shapes.add(new GlyphTextLine(zone_.getText(), textOrigin, getRenderConfig().getFont(), 0, Color.DARK_GRAY));
		return shapes;
	}

	public static class Header extends GlyphTextLine {
		Header(String text, Point textOrigin, Font font) {
			super(text, textOrigin, font, 0, Color.BLACK);
		}

		/**
		 * The baseline start of the name, in the zone's local coordinates.
		 */
		public Point getTextOrigin() {
			return new Point((int) getStart().getX(), (int) getStart().getY());
		}
	}
}
