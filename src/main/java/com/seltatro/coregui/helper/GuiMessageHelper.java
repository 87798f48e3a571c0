/*
 * Shows blocking message dialogs: general errors under a fixed "Error" title, and input problems
 * as warnings under the caller's title.
 */
package com.seltatro.coregui.helper;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class GuiMessageHelper {
	private GuiMessageHelper() {
	}

	public static void showGeneralAppErrMsg(Component parent, String msg) {
		JOptionPane.showMessageDialog(parent, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showInputErrMsg(Component parent, String title, String msg) {
		JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.WARNING_MESSAGE);
	}
}
