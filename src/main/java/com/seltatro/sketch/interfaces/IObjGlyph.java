package com.seltatro.sketch.interfaces;

/**
 * A glyph that shows one object of the model.
 */
public interface IObjGlyph {
}
