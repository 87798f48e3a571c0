package com.seltatro.sketch.linkStrategies;

import com.seltatro.sketch.core.Glyph;

import java.awt.geom.Point2D;
import java.util.List;

/**
 * How a diagram routes its links.
 */
public interface LinkStrategy {
	/**
	 * The link's route from the parent's box edge to the child's, at least two points; the first and
	 * last segments give the directions of the link's ends. It is asked anew whenever the link is
	 * drawn, so the link follows its glyphs.
	 */
	List<Point2D> getRoute(Glyph link, Glyph parent, Glyph child);
}
