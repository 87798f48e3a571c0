package com.seltatro.dbwrench.diagram;

import com.seltatro.sketch.core.VerbosityConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The column and table details that a database diagram shows. A new one shows the data type with
 * its length; a loaded one takes the stored flags over those.
 */
public class DbVerbosity extends VerbosityConfig {
	public DbVerbosity() {
		this(new LinkedHashMap<>());
	}

	public DbVerbosity(Map<String, Boolean> showFlags) {
		super(getDefaults());
		for (Map.Entry<String, Boolean> flag : showFlags.entrySet()) {
			setShowFlag(flag.getKey(), flag.getValue());
		}
	}

	private static Map<String, Boolean> getDefaults() {
		Map<String, Boolean> flags = new LinkedHashMap<>();
		flags.put(getKeyDataType(), true);
		flags.put(getKeyLength(), true);
		return flags;
	}

	public static String getKeySchemaName() {
		return "schemaName";
	}

	public static String getKeyComment() {
		return "comment";
	}

	public static String getKeyDataType() {
		return "dataType";
	}

	public static String getKeyLength() {
		return "length";
	}

	public static String getKeySigned() {
		return "signed";
	}

	public static String getKeyAutoNumber() {
		return "autoNumber";
	}

	public static String getKeyDefault() {
		return "default";
	}
}
