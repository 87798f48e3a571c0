package com.seltatro.dbwrenchnb.server.conn;

import com.seltatro.dbwrench.jdbc.JdbcConfig;

// STUB until issue F.
public class ConnChecker {
	public static boolean isConfigValid(JdbcConfig config) {
		return false;
	}
}
