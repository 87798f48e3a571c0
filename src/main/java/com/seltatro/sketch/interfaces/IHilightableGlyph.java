package com.seltatro.sketch.interfaces;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.util.List;

/**
 * A glyph that is drawn with a highlight around it while selected.
 */
public interface IHilightableGlyph {
	List<IDrawable> getHilightShapes(Diagram diagram);
}
