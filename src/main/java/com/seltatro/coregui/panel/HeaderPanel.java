/*
 * Builds a header with one enlarged title label filling the centre and equal padding on all four
 * sides.
 */
package com.seltatro.coregui.panel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A title over a panel, padded on every side.
 */
public class HeaderPanel extends JPanel {
	public HeaderPanel(String title, int pad, boolean isBold) {
		super(new BorderLayout());
		JLabel label = new JLabel(title);
		Font font = label.getFont();
		// Two points above the label's own font size, bold or plain as asked; a 12-point font
		// becomes 14 points.
		label.setFont(font.deriveFont(isBold ? Font.BOLD : Font.PLAIN, font.getSize2D() + 2));
		setBorder(BorderFactory.createEmptyBorder(pad, pad, pad, pad));
		add(label, BorderLayout.CENTER);
	}
}
