/*
 * Tests stepping between zoom presets and editing them through the presets panel. Buttons are
 * clicked on the event thread. A Swing timer running every 30 ms answers whatever dialog the click
 * opens: input panes take the next queued answer, and the text of message panes is recorded. After
 * each round of clicks the test compares the preset list and the recorded messages.
 */
package com.seltatro.sketch.zoom.presets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class ZoomPresetsTest {
	/**
	 * Answers for input panes, used up in order by the timer.
	 */
	private final ArrayDeque<String> in_ = new ArrayDeque<>();
	/**
	 * Text of every message pane shown, in order.
	 */
	private final List<Object> out_ = new ArrayList<>();

	@Test
	void pastTheLastPresetTheZoomStays() {
		// 200 is the highest preset, so stepping up from it returns 200 unchanged.
		assertEquals(200, new ZoomPresetsCtrl().getNextPreset(200, true));
	}

	@Test
	void panelAddsValidPresetsAndRemovesSelected() throws Exception {
		ZoomPresetsCtrl ctrl = new ZoomPresetsCtrl();
		ZoomPresetsPanel panel = new ZoomPresetsPanel(ctrl);
		// The timer fires on the event thread while a modal dialog runs its own event loop, so it
		// can close dialogs opened inside a click.
		Timer timer = new Timer(30, e -> answer());
		timer.start();
		String err = "Zoom levels must be whole numbers, between 1 and 999.";
		// Three answers fail, each showing an error message, and only 999 is added.
		click(panel, "Add", " 5", "0", "1000", "999");
		// No answers are left, so the pane is closed without input and nothing is added.
		click(panel, "Add");
		assertEquals(List.of(50, 75, 100, 150, 200, 999), ctrl.getPresets());
		// Nothing is selected yet, so this only shows the message asking for a selection.
		click(panel, "Remove");
		assertEquals(List.of(err, err, err, "Please select at least one zoom preset to remove."), out_);
		JList<?> list = find(panel, JList.class).get(0);
		// Index 2 is 100 and index 5 is 999.
		list.setSelectedIndices(new int[] {2, 5});
		click(panel, "Remove");
		timer.stop();
		assertEquals(List.of(50, 75, 150, 200), ctrl.getPresets());
		assertEquals(4, list.getModel().getSize());
	}

	private void click(Container panel, String text, String... inputs) throws Exception {
		in_.addAll(List.of(inputs));
		for (JButton b : find(panel, JButton.class)) {
			if (b.getText().equals(text)) {
				// The click runs on the event thread, and this call returns only after any dialog
				// it opened has closed.
				SwingUtilities.invokeAndWait(b::doClick);
			}
		}
	}

	// an input pane takes the next input, or is cancelled when none is left
	private void answer() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				JOptionPane pane = find(w, JOptionPane.class).get(0);
				if (!pane.getWantsInput()) {
					out_.add(pane.getMessage());
				} else if (!in_.isEmpty()) {
					pane.setInputValue(in_.poll());
				}
				// Setting the value closes the pane, whether it showed a message or took input.
				pane.setValue(0);
			}
		}
	}

	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				found.add(type.cast(k));
			}
			// Searches every child as well. Swing components are all containers, so the cast holds
			// for them.
			found.addAll(find((Container) k, type));
		}
		return found;
	}
}
