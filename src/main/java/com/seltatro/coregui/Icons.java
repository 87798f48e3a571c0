package com.seltatro.coregui;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The program's icons. Their art is missing: each is a blank placeholder image of icon size.
 */
public final class Icons {
	public static final int ICON_SIZE = 12;
	public static final ImageIcon TABLE_DATA = new ImageIcon(getBufferedImage("TableData"));

	private Icons() {
	}

	public static BufferedImage getBufferedImage(String name) {
		return new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * The key icon for a column's place in the primary key.
	 */
	public static BufferedImage getPkBufferedImg(int keyPos) {
		return getBufferedImage("Pk" + keyPos);
	}
}
