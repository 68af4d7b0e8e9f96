package com.sollelix.sollelix.operation;

import android.content.Context;

/**
 * The session cookie that the server gave at sign-in, sent back with every request.
 */
public class CookieStore {

	public static void saveCookie(String cookie, Context context) {
		context.getSharedPreferences(MAIN_PREFS, Context.MODE_PRIVATE).edit().putString(COOKIE_PREFS, cookie).commit();
	}

	public static String getCookie(Context context) {
		return context.getSharedPreferences(MAIN_PREFS, Context.MODE_PRIVATE).getString(COOKIE_PREFS, "");
	}

	/**
	 * Removes the cookie saved under the given name; "" is the session cookie.
	 */
	public static void clearCookies(String name, Context context) {
		context.getSharedPreferences(MAIN_PREFS, Context.MODE_PRIVATE).edit().remove(COOKIE_PREFS + name).commit();
	}

	private static final String MAIN_PREFS = "sollelix";
	public static final String COOKIE_PREFS = "cookie";
}
