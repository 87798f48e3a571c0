package com.seltatro.dbwrench.security;

// STUB until issue B: the program's current user.
public final class App {
	public static DbUser getUser() {
		return null;
	}
}
