package com.seltatro.sketch.glyph;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.calc.IconGlyphSizeCalc;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Places a box glyph's icons and title in its local coordinates. A row is given by its text
 * baseline y and spans one line height up to y + 1; slots count icon spaces from an edge, 1 being
 * the outermost. Without a render config the scale factor is 1 and the title-row slots still work.
 */
public class GlyphPosUtil {
	public static final int PAD = 2;
	// top of the icons on the title row
	public static final int TITLE_ICON_TOP = 3;
	private final IconGlyphSizeCalc sizeCalc_ = new IconGlyphSizeCalc();
	private RenderConfig rc_;
	private double boxWidth_;

	public void setRenderConfig(RenderConfig rc) {
		rc_ = rc;
	}

	public void setBoxWidth(double boxWidth) {
		boxWidth_ = boxWidth;
	}

	/**
	 * The images are placed in the box's local coordinates, so the box's place isn't needed.
	 */
	public void setCoordSpace(Point coordSpace) {
	}

	public int getIconSpace() {
		return sizeCalc_.getIconSpace(rc_ == null ? 1.0 : rc_.getScaleFactor());
	}

	public GlyphImage getLeftAlignedGlyphImg(BufferedImage img, int y, String name, Point origin) {
		return new GlyphImage(img, new Point2D.Double(PAD, getRowIconTop(y)));
	}

	public Point2D getRightPositionTopLeft(int pos, int y) {
		return new Point2D.Double(getRightSlotX(pos), getRowIconTop(y));
	}

	public GlyphImage createGlyphImg(BufferedImage img, Point2D topLeft, String name) {
		return new GlyphImage(img, topLeft);
	}

	/**
	 * Centres the title in the box, but clear of the icon at its left and of the two icons that
	 * follow it on the right (after the title and at the right slot), which a box of the title's
	 * width plus three icon spaces holds.
	 */
	public Point2D getTableNmBtmLeft(String title) {
		int titleWidth = GuiHelper.getSwingStringLength(title, rc_.getHeaderFont());
		double x = Math.min((int) ((boxWidth_ - titleWidth) / 2), boxWidth_ - titleWidth - 2 * getIconSpace() - PAD);
		return new Point2D.Double(Math.max(x, getIconSpace() - PAD), rc_.getLineHeight() + PAD);
	}

	public Point2D getTableLeftPositionTopLeft(int pos) {
		return new Point2D.Double(PAD + (pos - 1) * getIconSpace(), TITLE_ICON_TOP);
	}

	public Point2D getTableRightPositionTopLeft(int pos) {
		return new Point2D.Double(getRightSlotX(pos), TITLE_ICON_TOP);
	}

	public Point2D getAfterTableNmTopLeft(String title, double tblNmStartX, int pos) {
		int titleWidth = GuiHelper.getSwingStringLength(title, rc_.getHeaderFont());
		return new Point2D.Double(tblNmStartX + titleWidth + PAD + (pos - 1) * getIconSpace(), TITLE_ICON_TOP);
	}

	public Point2D getAfterColumnNmTopLeft(String colNm, int y, int pos) {
		int nmWidth = GuiHelper.getSwingStringLength(colNm, rc_.getFont());
		double x = getIconSpace() + PAD + nmWidth + PAD + (pos - 1) * getIconSpace();
		return new Point2D.Double(x, getRowIconTop(y));
	}

	private double getRightSlotX(int pos) {
		return boxWidth_ - pos * getIconSpace();
	}

	/**
	 * Centres an icon, 4 pixels narrower than its space, on the row.
	 */
	private int getRowIconTop(int y) {
		int iconPx = getIconSpace() - 4;
		return y + 1 - (rc_.getLineHeight() + iconPx) / 2;
	}
}
