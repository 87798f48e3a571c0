package com.seltatro.dbwrench.jdbc;

/**
 * Keeps the current connection settings.
 */
public final class ConnMgr {
	private static final ConnMgr INSTANCE = new ConnMgr();
	private JdbcConfig currentCfg_;

	private ConnMgr() {
	}

	public static ConnMgr getInstance() {
		return INSTANCE;
	}

	/**
	 * Null until the start is given a server.
	 */
	public JdbcConfig getCurrentCfg() {
		return currentCfg_;
	}

	public void setCurrentCfg(JdbcConfig cfg) {
		currentCfg_ = cfg;
	}
}
