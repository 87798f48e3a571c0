package com.seltatro.dbwrench.db;

// STUB until issue F.
public final class JdbcHelper {
	public static String cleanMySqlConnErrMsg(String msg) {
		return msg;
	}
}
