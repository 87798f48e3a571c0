package com.seltatro.sketch.glyph.interfaces;

/**
 * A glyph that owns click actions: BasicClickActionCtrl takes only such glyphs.
 */
public interface IIdfGlyph {
}
