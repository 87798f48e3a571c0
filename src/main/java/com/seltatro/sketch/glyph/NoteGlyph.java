package com.seltatro.sketch.glyph;

import com.seltatro.sketch.core.RenderConfig;

import java.awt.geom.Point2D;

// STUB until issue E: a note on the diagram.
public class NoteGlyph {
	public RenderConfig getRenderConfig() {
		return null;
	}

	public Point2D getLastTypeGlyphOrigin() {
		return null;
	}
}
