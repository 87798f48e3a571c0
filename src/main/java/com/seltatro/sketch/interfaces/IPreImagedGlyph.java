package com.seltatro.sketch.interfaces;

import java.awt.image.BufferedImage;

/**
 * A glyph that draws itself into an image once and is then painted from it.
 */
public interface IPreImagedGlyph {
	BufferedImage getImage();
}
