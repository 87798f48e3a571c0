package com.seltatro.dbwrenchgui;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.j2d.DiagramPanel;
import com.seltatro.sketch.zoom.presets.ZoomPresetsCtrl;
import com.seltatro.sketch.zoom.presets.ZoomPresetsPanel;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

/**
 * The window of an open design: its diagram.
 */
public class DiagramFrame extends JFrame {
	private final DiagramPanel diagramPanel_;
	private final ZoomPresetsCtrl zoomPresets_ = new ZoomPresetsCtrl();

	public DiagramFrame(String title, Diagram diagram) {
		super(title);
		diagramPanel_ = new DiagramPanel(diagram);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(new JScrollPane(diagramPanel_), BorderLayout.CENTER);
		addViewMenu(diagram);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	public DiagramPanel getDiagramPanel() {
		return diagramPanel_;
	}

	private void addViewMenu(Diagram diagram) {
		if (getJMenuBar() == null) {
			setJMenuBar(new JMenuBar());
		}
		JMenu menu = new JMenu("View");
		menu.add(new JMenuItem("Zoom In")).addActionListener(e -> zoomPresets_.zoom(diagram, true));
		menu.add(new JMenuItem("Zoom Out")).addActionListener(e -> zoomPresets_.zoom(diagram, false));
		menu.add(new JMenuItem("Zoom Presets...")).addActionListener(e -> {
			JDialog dlg = GuiHelper.createDialog("Zoom Presets", true, new ZoomPresetsPanel(zoomPresets_));
			dlg.setLocationRelativeTo(this);
			dlg.setVisible(true);
		});
		getJMenuBar().add(menu);
	}
}
