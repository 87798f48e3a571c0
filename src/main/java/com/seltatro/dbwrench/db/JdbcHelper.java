package com.seltatro.dbwrench.db;

import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Table;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class JdbcHelper {
	public static final String NO_SERVER_MSG = "No database server set: start the program with --url, --user and --password";

	private JdbcHelper() {
	}

	/**
	 * @throws SQLException also when no server is set, so callers report both alike
	 */
	public static Connection connect(JdbcConfig cfg) throws SQLException {
		if (cfg == null) {
			throw new SQLException(NO_SERVER_MSG);
		}
		return DriverManager.getConnection(cfg.getUrl(), cfg.getUser(), cfg.getPassword());
	}

	/**
	 * A name in backticks, for MariaDB.
	 */
	public static String quote(String name) {
		return "`" + name.replace("`", "``") + "`";
	}

	/**
	 * `schema`.`table`: a schema of the design is a database on the server.
	 */
	public static String quote(Table table) {
		return quote(table.getSchema().getName()) + "." + quote(table.getName());
	}

	/**
	 * The driver's message without its first line's exception class names, its "(conn=N)" tag
	 * and the lines after it (causes, stack).
	 */
	public static String cleanMySqlConnErrMsg(String msg) {
		if (msg == null) {
			return "Unknown database error";
		}
		return msg.strip().split("\\R", 2)[0]
			.replaceFirst("^(([\\w$]+\\.)+[\\w$]*(Exception|Error):\\s*)*(\\(conn=\\d+\\)\\s*)?", "");
	}
}
