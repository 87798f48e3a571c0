/*
 * Holds a diagram's drawing settings as mutable state, read by its glyphs through the diagram. The
 * header font and line height derive from the one base font, and the zoom level is read through
 * the held Zoom.
 */
package com.seltatro.sketch.core;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.linkStrategies.LinkStrategy;

import java.awt.Font;

/**
 * How a diagram is drawn: font, scale, zoom, the details shown and how links are routed.
 */
public class RenderConfig {
	private double scaleFactor_;
	private LinkStrategy linkStrategy_;
	private VerbosityConfig verbosity_;
	/**
	 * Default until setFont replaces it. The header font and line height are derived anew on each
	 * call, so a new font changes both.
	 */
	private Font font_ = new Font("Dialog", Font.PLAIN, 11);
	/**
	 * Level 1.0 leaves diagram coordinates unscaled. setZoom swaps the whole object rather than
	 * its level.
	 */
	private Zoom zoom_ = new Zoom(1.0);

	public RenderConfig(double scaleFactor, LinkStrategy linkStrategy, VerbosityConfig verbosity) {
		scaleFactor_ = scaleFactor;
		linkStrategy_ = linkStrategy;
		verbosity_ = verbosity;
	}

	public Font getFont() {
		return font_;
	}

	public void setFont(Font font) {
		font_ = font;
	}

	public Font getHeaderFont() {
		return font_.deriveFont(Font.BOLD);
	}

	public int getLineHeight() {
		return GuiHelper.getFontLineHeight(font_);
	}

	public double getScaleFactor() {
		return scaleFactor_;
	}

	public VerbosityConfig getVerbosityConfig() {
		return verbosity_;
	}

	public void set(VerbosityConfig verbosity) {
		verbosity_ = verbosity;
	}

	public LinkStrategy getLinkStrategy() {
		return linkStrategy_;
	}

	public void setLinkStrategy(LinkStrategy linkStrategy) {
		linkStrategy_ = linkStrategy;
	}

	public Zoom getZoom() {
		return zoom_;
	}

	public void setZoom(Zoom zoom) {
		zoom_ = zoom;
	}

	public double getZoomLevel() {
		return zoom_.getLevel();
	}
}
