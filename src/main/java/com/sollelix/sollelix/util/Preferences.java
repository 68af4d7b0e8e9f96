/*
 * Reads a string setting from the "sollelix" preferences through the application context, and
 * gives defaultValue when the key is absent.
 */
package com.sollelix.sollelix.util;

import android.content.Context;

import com.sollelix.sollelix.SolleLixApplication;

/**
 * The app's settings.
 */
public class Preferences {

	public static String getString(String key, String defaultValue) {
		return SolleLixApplication.getAppContext().getSharedPreferences("sollelix", Context.MODE_PRIVATE).getString(key, defaultValue);
	}
}
