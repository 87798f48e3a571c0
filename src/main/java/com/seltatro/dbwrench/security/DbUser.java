package com.seltatro.dbwrench.security;

import com.seltatro.coreclasses.option.IOptionMgr;

// STUB until issue B: a user and their options.
public class DbUser {
	public IOptionMgr getOptionMgr(String name) {
		return null;
	}
}
