/*
 * Builds the window for an open design: the diagram in a scroll pane, a View menu for zooming and
 * a Find menu for a table. Zoom In, Zoom Out and the presets dialog all share one ZoomPresetsCtrl.
 * The Find action asks for a name and hands it to findTable, which selects the first matching
 * table glyph, scrolls to it and blinks it. Closing the window ends the program.
 */
package com.seltatro.dbwrenchgui;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.j2d.DiagramPanel;
import com.seltatro.sketch.j2d.SelectedGlyphBlinker;
import com.seltatro.sketch.zoom.presets.ZoomPresetsCtrl;
import com.seltatro.sketch.zoom.presets.ZoomPresetsPanel;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * The window of an open design: its diagram.
 */
public class DiagramFrame extends JFrame {
	private final DiagramPanel diagramPanel_;
	/**
	 * The same instance is passed to both zoom items and to the presets panel.
	 */
	private final ZoomPresetsCtrl zoomPresets_ = new ZoomPresetsCtrl();

	public DiagramFrame(String title, Diagram diagram) {
		super(title);
		diagramPanel_ = new DiagramPanel(diagram);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(new JScrollPane(diagramPanel_), BorderLayout.CENTER);
		setJMenuBar(new JMenuBar());
		addViewMenu(diagram);
		addFindMenu();
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	private void addViewMenu(Diagram diagram) {
		JMenu menu = new JMenu("View");
		// Both items zoom the diagram through the controller; true zooms in and false zooms out.
		menu.add(new JMenuItem("Zoom In")).addActionListener(e -> zoomPresets_.zoom(diagram, true));
		menu.add(new JMenuItem("Zoom Out")).addActionListener(e -> zoomPresets_.zoom(diagram, false));
		menu.add(new JMenuItem("Zoom Presets...")).addActionListener(e -> {
			// The dialog wraps a presets panel built on the frame's own controller and opens
			// centred on the frame.
			JDialog dlg = GuiHelper.createDialog("Zoom Presets", true, new ZoomPresetsPanel(zoomPresets_));
			dlg.setLocationRelativeTo(this);
			dlg.setVisible(true);
		});
		getJMenuBar().add(menu);
	}

	private void addFindMenu() {
		JMenuItem item = new JMenuItem("Find Table...");
		item.addActionListener(e -> {
			String nm = JOptionPane.showInputDialog(this, "Table name:", "Find Table", JOptionPane.QUESTION_MESSAGE);
			// A null answer means the user cancelled, so no message appears; the trimmed name is
			// both searched for and shown when nothing matches.
			if (nm != null && ! findTable(diagramPanel_, nm.trim())) {
				JOptionPane.showMessageDialog(this, "No table named " + nm.trim() + ".");
			}
		});
		JMenu menu = new JMenu("Find");
		menu.add(item);
		getJMenuBar().add(menu);
	}

	/**
	 * Selects the table named "schema.table" or just "table", scrolls to it and blinks it.
	 * @return false when no table has that name
	 */
	static boolean findTable(DiagramPanel panel, String nm) {
		// Glyphs that are not table glyphs are skipped; the first glyph whose name or table name
		// matches wins.
		for (Glyph glyph : panel.getDiagram().getGlyphs(false)) {
			if (!(glyph instanceof DbTableGlyph)) {
				continue;
			}
			DbTableGlyph tg = (DbTableGlyph) glyph;
			// Ignores case, so "ORDERS" finds a table "orders", and "sales.orders" finds it by its
			// full name.
			if (nm.equalsIgnoreCase(tg.getName()) || nm.equalsIgnoreCase(tg.getTableName())) {
				panel.getDiagram().getSelectionMgr().setSelectedGlyphs(List.of(tg.getName()));
				// Uses the zoomed bounds so that the scroll lands on the box as drawn at the
				// current zoom.
				panel.scrollRectToVisible(tg.getZoomedBounds().getBounds());
				// Runs after the selection is set, on the panel and diagram just used.
				new SelectedGlyphBlinker(panel, panel.getDiagram()).doBlinks();
				return true;
			}
		}
		return false;
	}
}
