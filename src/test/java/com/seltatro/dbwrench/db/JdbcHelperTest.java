/*
 * Tests connection checks and the cleaning of connection error messages. The first test needs the
 * server that TestDb points at. The second test works on fixed strings alone.
 */
package com.seltatro.dbwrench.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrenchnb.server.conn.ConnChecker;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class JdbcHelperTest {
	@Test
	void badSettingsFailTheCheckWithACleanReason() {
		JdbcConfig badPw = new JdbcConfig(TestDb.CFG.getUrl(), TestDb.CFG.getUser(), "wrong");
		assertTrue(ConnChecker.isConfigValid(TestDb.CFG));
		assertFalse(ConnChecker.isConfigValid(badPw));
		assertFalse(ConnChecker.isConfigValid(null));
		// A null config must fail with SQLException, not with another exception type.
		assertThrows(SQLException.class, () -> JdbcHelper.connect(null));
		SQLException e = assertThrows(SQLException.class, () -> JdbcHelper.connect(badPw));
		// The raw driver message starts with a connection tag, which the cleaning must remove.
		assertTrue(e.getMessage().startsWith("(conn="), e.getMessage());
		assertTrue(JdbcHelper.cleanMySqlConnErrMsg(e.getMessage()).startsWith("Access denied for user 'dbw'@"));
	}

	@Test
	void cleanDropsClassNamesConnTagAndStack() {
		// Cleaning drops the exception class prefixes and the conn tag, and cuts the message at
		// the first stack line.
		assertEquals("Socket fail to connect to 127.0.0.1:3399. Connection refused", JdbcHelper.cleanMySqlConnErrMsg(
			"java.sql.SQLNonTransientConnectionException: java.net.ConnectException: (conn=5) "
			+ "Socket fail to connect to 127.0.0.1:3399. Connection refused\n\tat org.mariadb.jdbc.Driver.connect"));
		// A null message gives a fixed fallback text.
		assertEquals("Unknown database error", JdbcHelper.cleanMySqlConnErrMsg(null));
	}
}
