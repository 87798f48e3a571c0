package com.seltatro.sketch.interfaces;

import com.seltatro.sketch.core.RenderConfig;

/**
 * A glyph whose look follows its diagram's render config; refresh redraws it after a change.
 */
public interface IRenderConfigDependent {
	RenderConfig getRenderConfig();

	void refresh();
}
