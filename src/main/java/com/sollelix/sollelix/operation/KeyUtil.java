/*
 * Reads two keys from the shared "sollelix" preferences, under the names held in DES_KEY and
 * PASSWORD_KEY, and gives an empty string when a key was never stored.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;

/**
 * The encryption keys kept in the app's preferences.
 */
public class KeyUtil {

	public static String getDesKey(Context context) {
		return context.getSharedPreferences("sollelix", Context.MODE_PRIVATE).getString(DES_KEY, "");
	}

	public static String getPasswordKey(Context context) {
		return context.getSharedPreferences("sollelix", Context.MODE_PRIVATE).getString(PASSWORD_KEY, "");
	}

	public static final String DES_KEY = "des_key";
	public static final String PASSWORD_KEY = "password_key";
}
