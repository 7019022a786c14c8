package com.sun.jpro.vj.util;

/**
 * This class maps the warning strings used in todlib 
 * to translated message Strings.
 * @see VJMessageLoader 
 */

public final class VJMessage {
	/**
	 * Null means messages are untranslated and callers receive the default text.
	 */
	private static VJMessageLoader msgLoader = null;
	public static void registerMessageLoader(VJMessageLoader m) {
		msgLoader = m;
	}
	public static String get(String key, String defaultMessage) {
		if (msgLoader == null )
			return defaultMessage;
		else 
			return msgLoader.getMessage(key, defaultMessage);
	}
}
