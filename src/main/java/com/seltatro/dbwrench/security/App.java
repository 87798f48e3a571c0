package com.seltatro.dbwrench.security;

/**
 * The program's current user: the one who runs it, whose home holds their settings.
 */
public final class App {
	private static final DbUser USER = new DbUser();

	private App() {
	}

	public static DbUser getUser() {
		return USER;
	}
}
