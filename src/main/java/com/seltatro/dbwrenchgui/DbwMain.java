/*
 * Starts the program: reads the flags, stores connection settings when a URL is given, loads the
 * design file and opens its window. Loading runs on the calling thread and puts the model into the
 * central lookup before the diagram is read. The window is then built on the Swing event thread. A
 * design without a stored diagram gets one laid out in wrapping rows, with a link for each foreign
 * key.
 */
package com.seltatro.dbwrenchgui;

import com.seltatro.coreclasses.nb.CentralLookup;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.ForeignKeyGlyph;
import com.seltatro.dbwrench.diagram.bldr.DefaultDbwDiagramBldr;
import com.seltatro.dbwrench.jdbc.ConnMgr;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrench.xml.DesignXmlCtrl;
import com.seltatro.sketch.core.Diagram;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;

/**
 * The start: opens a design file and shows its diagram.
 * Usage: DbwMain design.xml [--url jdbc-url] [--user name] [--password secret]
 */
public final class DbwMain {
	private static final int GAP = 120;
	private static final int ROW_WIDTH = 1200;

	private DbwMain() {
	}

	public static void main(String[] args) throws Exception {
		String designPath = null;
		String url = null;
		String user = null;
		String password = null;
		// Each flag takes the argument after it; any other argument is the design path, and the
		// last one wins. A flag given last with no value throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--url":
					url = args[++i];
					break;
				case "--user":
					user = args[++i];
					break;
				case "--password":
					password = args[++i];
					break;
				default:
					designPath = args[i];
			}
		}
		if (designPath == null) {
			System.err.println("Usage: DbwMain design.xml [--url jdbc-url] [--user name] [--password secret]");
			// Exits with status 2 when no design path was given.
			System.exit(2);
		}
		// User and password stay null when only --url was given.
		if (url != null) {
			ConnMgr.getInstance().setCurrentCfg(new JdbcConfig(url, user, password));
		}
		File file = new File(designPath);
		Diagram diagram = openDesign(file);
		// Only the frame is built on the event thread; the file was already read and parsed above.
		SwingUtilities.invokeLater(() -> new DiagramFrame(file.getName(), diagram).setVisible(true));
	}

	/**
	 * Loads the design's model into the central lookup and gives its diagram.
	 */
	public static Diagram openDesign(File file) throws Exception {
		Document doc = DesignXmlCtrl.readDoc(file);
		Database db = DesignXmlCtrl.dbFromXml(doc);
		// The model goes into the lookup before the diagram is read, so LookupUtil.findDb returns
		// it from then on.
		CentralLookup.getDefault().addOrReplace(db);
		Diagram diagram = DesignXmlCtrl.diagramFromXml(doc, db);
		return diagram != null ? diagram : createDefaultDiagram(db);
	}

	/**
	 * A design without a stored diagram gets the default one: its tables in rows that wrap at
	 * ROW_WIDTH, so that no boxes overlap, and a link per foreign key.
	 */
	static Diagram createDefaultDiagram(Database db) {
		Diagram diagram = new DefaultDbwDiagramBldr().createDefaultDiagram(db);
		int x = GAP;
		int y = GAP;
		int rowHeight = 0;
		for (Table table : db.getTables()) {
			DbTableGlyph glyph = new DbTableGlyph(new Point(x, y), table, diagram);
			Rectangle2D box = glyph.getBounds2D();
			// With every box 400 wide: the first sits at x 120 and moves x on to 640, the second
			// fits (640 + 400 = 1040), and the third at 1160 would reach 1560, so it wraps to x
			// 120, one tallest box plus GAP lower. The x > GAP test keeps a box wider than
			// ROW_WIDTH on its own row instead of wrapping before it.
			if (x > GAP && x + box.getWidth() > ROW_WIDTH) {
				x = GAP;
				y += rowHeight + GAP;
				rowHeight = 0;
				// The glyph is built first at the old point because its bounds decide whether it
				// wraps; it is then moved.
				glyph.move(new Point(x, y));
			}
			x += (int) box.getWidth() + GAP;
			rowHeight = Math.max(rowHeight, (int) box.getHeight());
			diagram.addGlyph(glyph);
		}
		// Links are added only after every glyph, so both ends are found by their dot notes.
		for (Table table : db.getTables()) {
			for (ForeignKey fk : table.getForeignKeys()) {
				diagram.addLink(new ForeignKeyGlyph(fk, (DbTableGlyph) diagram.getGlyph(fk.getParTbl().getDotNote()),
					(DbTableGlyph) diagram.getGlyph(table.getDotNote())));
			}
		}
		return diagram;
	}
}
