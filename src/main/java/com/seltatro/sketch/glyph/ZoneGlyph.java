package com.seltatro.sketch.glyph;

import com.seltatro.sketch.core.RenderConfig;

import java.awt.Font;
import java.awt.Point;

// STUB until issue E: a zone on the diagram.
public class ZoneGlyph {
	public RenderConfig getRenderConfig() {
		return null;
	}

	public Font getTitleFont() {
		return null;
	}

	public String getDisplayNm() {
		return null;
	}

	public Header getHeaderGlyph() {
		return null;
	}

	public static class Header {
		public Point getTextOrigin() {
			return null;
		}
	}
}
