package com.seltatro.coreclasses.option;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Options from a properties file of the user's that overrides the defaults shipped with the
 * program as a resource of the same name. Both are read on each creation, so edits to the user's
 * file count from the next use on.
 */
public class PropsOptionMgr implements IOptionMgr {
	private final Properties props_ = new Properties();

	public PropsOptionMgr(String fileNm, File userFile) {
		try (InputStream in = PropsOptionMgr.class.getResourceAsStream("/" + fileNm)) {
			props_.load(in);
			if (userFile.isFile()) {
				try (Reader reader = new FileReader(userFile)) {
					props_.load(reader);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getIntValue(String key) {
		return Integer.parseInt(props_.getProperty(key).trim());
	}

	public boolean getBoolValue(String key) {
		return Boolean.parseBoolean(props_.getProperty(key).trim());
	}
}
