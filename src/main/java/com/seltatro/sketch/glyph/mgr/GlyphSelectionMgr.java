package com.seltatro.sketch.glyph.mgr;

import com.seltatro.sketch.core.Diagram;

import java.util.ArrayList;
import java.util.List;

// STUB until issue C: keeps which glyphs of a diagram are selected.
public class GlyphSelectionMgr {
	private final Diagram diagram_;

	public GlyphSelectionMgr(Diagram diagram) {
		diagram_ = diagram;
	}

	public List getSelectedGlyphNms(boolean b) {
		return new ArrayList();
	}

	public void setSelectedGlyphs(List nms) {
	}
}
