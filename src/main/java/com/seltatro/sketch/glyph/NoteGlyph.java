package com.seltatro.sketch.glyph;

import com.seltatro.coregui.Icons;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.command.clickAction.bldr.NoteClickActionBldr;
import com.seltatro.sketch.command.clickAction.ctrl.BasicClickActionCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A note on the diagram: a box with the icon of its type and its text, wrapped to the box.
 */
public class NoteGlyph extends BaseBoxGlyph {
	public static final Color BG_COLOR = new Color(255, 250, 205);
	private final String type_;
	private String name_, text_;
	private Rectangle rect_;

	/**
	 * @param type the note's kind, which picks its icon
	 */
	public NoteGlyph(String name, String text, String type, Rectangle rect, Diagram diagram) {
		super(diagram);
		name_ = name;
		text_ = text;
		type_ = type;
		rect_ = rect;
		clickActionCtrl_ = new BasicClickActionCtrl(new NoteClickActionBldr(this), this);
	}

	protected Rectangle getRect() {
		return rect_;
	}

	public String getName() {
		return name_;
	}

	public String getText() {
		return text_;
	}

	/**
	 * A null text (an edit given up) keeps the note as it is.
	 */
	public void setText(String text) {
		if (text != null) {
			text_ = text;
			diagram_.notifyDirty(this);
		}
	}

	public void move(Point p) {
		rect_ = new Rectangle(p.x, p.y, rect_.width, rect_.height);
		diagram_.notifyDirty(this);
	}

	/**
	 * The note has a single type icon, on the title row at the left.
	 */
	public Point2D getLastTypeGlyphOrigin() {
		return posUtil_.getTableLeftPositionTopLeft(1);
	}

	public List getShapes() {
		List shapes = new ArrayList();
		shapes.add(getRectGlyph(BG_COLOR));
		shapes.add(posUtil_.createGlyphImg(Icons.getBufferedImage("Note" + type_), getLastTypeGlyphOrigin(), type_));
		shapes.addAll(clickActionCtrl_.getDrawables());
		RenderConfig rc = getRenderConfig();
		Font font = rc.getFont();
		int x = 2 * GlyphPosUtil.PAD;
		int y = GlyphPosUtil.TITLE_ICON_TOP + posUtil_.getIconSpace() + rc.getLineHeight();
		String line = "";
		for (String word : text_.trim().split("\\s+")) {
			String longer = line.isEmpty() ? word : line + " " + word;
			if (!line.isEmpty() && GuiHelper.getSwingStringLength(longer, font) > rect_.width - 2 * x) {
				shapes.add(new GlyphTextLine(line, new Point(x, y), font, 0, Color.BLACK));
				y += rc.getLineHeight();
				longer = word;
			}
			line = longer;
		}
		shapes.add(new GlyphTextLine(line, new Point(x, y), font, 0, Color.BLACK));
		return shapes;
	}
}
