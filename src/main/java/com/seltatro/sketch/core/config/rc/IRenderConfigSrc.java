/*
 * Gives a render config; box glyphs return their diagram's.
 */
package com.seltatro.sketch.core.config.rc;

import com.seltatro.sketch.core.RenderConfig;

public interface IRenderConfigSrc {
	RenderConfig getRenderConfig();
}
