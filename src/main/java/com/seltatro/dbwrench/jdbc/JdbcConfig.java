/*
 * Holds the URL, user and password of one server connection, fixed at construction; DbwMain builds
 * one from its flags and hands it to ConnMgr.
 */
package com.seltatro.dbwrench.jdbc;

/**
 * A database server connection's settings.
 */
public class JdbcConfig {
	private final String url_;
	private final String user_;
	private final String password_;

	public JdbcConfig(String url, String user, String password) {
		url_ = url;
		user_ = user;
		password_ = password;
	}

	public String getUrl() {
		return url_;
	}

	public String getUser() {
		return user_;
	}

	public String getPassword() {
		return password_;
	}
}
