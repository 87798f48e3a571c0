package com.seltatro.dbwrenchnb.server.conn;

import com.seltatro.dbwrench.db.JdbcHelper;
import com.seltatro.dbwrench.jdbc.JdbcConfig;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnChecker {
	/**
	 * Whether a connection with these settings opens; false for none.
	 */
	public static boolean isConfigValid(JdbcConfig config) {
		try (Connection con = JdbcHelper.connect(config)) {
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
}
