/*
 * Static Swing and Java2D helpers for measuring text, making images and gradients, and building
 * and placing dialogs. Text width and line height come from the font metrics of one shared
 * graphics object drawn on a 1×1 image, so no window has to exist. The two measuring methods are
 * synchronized because they share that graphics object.
 */
package com.seltatro.coregui.helper;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;

public final class GuiHelper {
	// measures text without a window, so it also works headless
	private static final Graphics2D MEASURE_GFX = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
		.createGraphics();

	private GuiHelper() {
	}

	public static BufferedImage getBufferedImage(int width, int height, boolean transparent) {
		// Each side is raised to at least 1, as BufferedImage rejects sizes of zero or below; a
		// 0×20 request gives a 1×20 image.
		return new BufferedImage(Math.max(width, 1), Math.max(height, 1),
			transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
	}

	public static synchronized int getFontLineHeight(Font font) {
		return getMetrics(font).getHeight();
	}

	public static synchronized int getSwingStringLength(String str, Font font) {
		return getMetrics(font).stringWidth(str);
	}

	/**
	 * The width in pixels of the widest text in the list; an empty list gives 0.
	 */
	public static int getMaxStringWidth(Font font, List<String> strs) {
		int max = 0;
		for (String str : strs) {
			max = Math.max(max, getSwingStringLength(str, font));
		}
		return max;
	}

	/**
	 * Both ends share the left edge's x, so the colour changes only from top to bottom.
	 */
	public static GradientPaint getGradientPaintVert(RoundRectangle2D rect, Color top, Color bottom) {
		float x = (float) rect.getX();
		return new GradientPaint(x, (float) rect.getY(), top, x, (float) rect.getMaxY(), bottom);
	}

	public static void addEmptyBorder(JComponent comp) {
		comp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}

	/**
	 * A dialog that holds the component and closes itself when hidden.
	 */
	public static JDialog createDialog(String title, boolean modal, JComponent content) {
		// A null owner makes Swing use its shared hidden frame as the owner.
		JDialog dlg = new JDialog((java.awt.Frame) null, title, modal);
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.setContentPane(content);
		dlg.pack();
		return dlg;
	}

	/**
	 * Sizes the dialog to the bounds, centred on the screen when they give no place.
	 */
	public static void locateDialog(JDialog dlg, Rectangle bounds) {
		dlg.setSize(bounds.width, bounds.height);
		// A dialog meant for the screen's top-left corner is also centred, since (0, 0) counts as
		// no place.
		if (bounds.x == 0 && bounds.y == 0) {
			dlg.setLocationRelativeTo(null);
		} else {
			dlg.setLocation(bounds.x, bounds.y);
		}
	}

	private static FontMetrics getMetrics(Font font) {
		return MEASURE_GFX.getFontMetrics(font);
	}
}
