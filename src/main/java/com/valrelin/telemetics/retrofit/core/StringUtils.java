/*
 * Null-tolerant string helpers: blank means null or whitespace only, and trimming passes null
 * through unchanged.
 */
package com.valrelin.telemetics.retrofit.core;

public class StringUtils {

	public static boolean isBlank(String v) {
		if (v == null) {
			return true;
		}
		if ("".equals(v.trim())) {
			return true;
		}
		return false;
	}

	public static String trimSafe(String v) {
		return v != null ? v.trim() : v;
	}
}
