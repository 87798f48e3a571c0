package com.seltatro.sketch.command.clickAction.action;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coregui.Icons;
import com.seltatro.coregui.helper.GuiHelper;

import java.awt.Font;
import java.awt.geom.Rectangle2D;

/**
 * The draw rectangles of click actions, in their glyph's local coordinates: an icon button, or a
 * text in the glyph's font, bold or enlarged.
 */
public class ClickActionSizeCalc {
	// room around an icon inside its button
	public static final int BTN_PAD = 2;
	// room left and right of a text
	public static final int TEXT_PAD = 4;
	public static final int ENLARGE_PTS = 2;
	private final Font font_;
	private final double scaleFactor_;

	/**
	 * @param scaleFactor the render config's, by which the glyph's icon slots grow
	 */
	public ClickActionSizeCalc(Font font, double scaleFactor) {
		font_ = font;
		scaleFactor_ = scaleFactor;
	}

	/**
	 * The rectangles stay unzoomed: the glyph's image is zoomed whole.
	 */
	public void setZoom(Zoom zoom) {
	}

	public double getScaleFactor() {
		return scaleFactor_;
	}

	public Rectangle2D getButtonDrawRect(double x, double y) {
		double side = Icons.ICON_SIZE * getScaleFactor() + 2 * BTN_PAD;
		return new Rectangle2D.Double(x, y, side, side);
	}

	public Rectangle2D getTextDrawRect(String text, boolean isBold, boolean isEnlargedFont, double x, double y) {
		Font font = getTextFont(isBold, isEnlargedFont);
		double width = GuiHelper.getSwingStringLength(text, font) + 2 * TEXT_PAD;
		return new Rectangle2D.Double(x, y, width, GuiHelper.getFontLineHeight(font));
	}

	private Font getTextFont(boolean isBold, boolean isEnlargedFont) {
		Font font = isBold ? font_.deriveFont(Font.BOLD) : font_;
		return isEnlargedFont ? font.deriveFont(font.getSize2D() + ENLARGE_PTS) : font;
	}
}
