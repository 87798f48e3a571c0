package com.seltatro.dbwrench.security;

import com.seltatro.coreclasses.option.IOptionMgr;
import com.seltatro.coreclasses.option.PropsOptionMgr;

import java.io.File;

/**
 * A user of the program and their options, kept in their settings folder: the system property
 * "dbdesigner.home", else ~/.dbdesigner.
 */
public class DbUser {
	/**
	 * The diagram options ("diagram.option.mgr") come from diagram-options.properties; there are no
	 * others.
	 */
	public IOptionMgr getOptionMgr(String name) {
		if (!"diagram.option.mgr".equals(name)) {
			return null;
		}
		String home = System.getProperty("dbdesigner.home", System.getProperty("user.home") + "/.dbdesigner");
		return new PropsOptionMgr("diagram-options.properties", new File(home, "diagram-options.properties"));
	}
}
