package com.seltatro.dbwrenchgui;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.j2d.DiagramPanel;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The window of an open design: its diagram.
 */
public class DiagramFrame extends JFrame {
	private final DiagramPanel diagramPanel_;

	public DiagramFrame(String title, Diagram diagram) {
		super(title);
		diagramPanel_ = new DiagramPanel(diagram);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(new JScrollPane(diagramPanel_), BorderLayout.CENTER);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	public DiagramPanel getDiagramPanel() {
		return diagramPanel_;
	}
}
