package com.seltatro.dbwrench.db;

import com.seltatro.dbwrench.jdbc.JdbcConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

/**
 * The test server, from DBW_TEST_URL, DBW_TEST_USER and DBW_TEST_PASSWORD (property or environment).
 */
public final class TestDb {
	public static final JdbcConfig CFG = new JdbcConfig(setting("DBW_TEST_URL", "jdbc:mariadb://localhost:3306/"),
		setting("DBW_TEST_USER", "dbw"), setting("DBW_TEST_PASSWORD", "dbw"));

	private static String setting(String nm, String dflt) {
		String value = System.getProperty(nm, System.getenv(nm));
		return value == null ? dflt : value;
	}

	/**
	 * Puts back the example's tables and rows.
	 */
	public static void loadShop() throws Exception {
		try (Connection con = JdbcHelper.connect(CFG); Statement st = con.createStatement()) {
			for (String sql : Files.readString(Path.of("examples/shop.sql")).split(";\\s*\\n")) {
				st.execute(sql);
			}
		}
	}
}
