package com.seltatro.coregui.display;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The busy animation: a running bar, shown only while work goes on. Workers start it off the
 * event thread, so the change is handed to it.
 */
public class Animator extends JProgressBar {
	public Animator() {
		setIndeterminate(true);
		setVisible(false);
	}

	public void start() {
		SwingUtilities.invokeLater(() -> setVisible(true));
	}

	public void stop() {
		SwingUtilities.invokeLater(() -> setVisible(false));
	}
}
