package com.seltatro.dbwrenchgui;

import com.seltatro.coreclasses.nb.CentralLookup;
import com.seltatro.dbwrench.jdbc.ConnMgr;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.xml.DesignXmlCtrl;
import com.seltatro.sketch.core.Diagram;

import java.io.File;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;

/**
 * The start: opens a design file and shows its diagram.
 * Usage: DbwMain design.xml [--url jdbc-url] [--user name] [--password secret]
 */
public final class DbwMain {
	private DbwMain() {
	}

	public static void main(String[] args) throws Exception {
		String designPath = null;
		String url = null;
		String user = null;
		String password = null;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--url" -> url = args[++i];
				case "--user" -> user = args[++i];
				case "--password" -> password = args[++i];
				default -> designPath = args[i];
			}
		}
		if (designPath == null) {
			System.err.println("Usage: DbwMain design.xml [--url jdbc-url] [--user name] [--password secret]");
			System.exit(2);
		}
		if (url != null) {
			ConnMgr.getInstance().setCurrentCfg(new JdbcConfig(url, user, password));
		}
		File file = new File(designPath);
		Diagram diagram = openDesign(file);
		SwingUtilities.invokeLater(() -> new DiagramFrame(file.getName(), diagram).setVisible(true));
	}

	/**
	 * Loads the design's model into the central lookup and gives its diagram.
	 */
	public static Diagram openDesign(File file) throws Exception {
		Document doc = DesignXmlCtrl.readDoc(file);
		Database db = DesignXmlCtrl.dbFromXml(doc);
		CentralLookup.getDefault().addOrReplace(db);
		return DesignXmlCtrl.diagramFromXml(doc, db);
	}
}
