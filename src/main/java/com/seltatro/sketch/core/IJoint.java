package com.seltatro.sketch.core;

/**
 * One end of a link, drawn in the diagram's ER notation.
 */
public interface IJoint extends Glyph {
	double getLength();
}
