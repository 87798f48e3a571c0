package com.seltatro.sketch.interfaces;

/**
 * A glyph whose look follows its diagram's render config; refresh redraws it after a change.
 */
public interface IRenderConfigDependent {
	void refresh();
}
