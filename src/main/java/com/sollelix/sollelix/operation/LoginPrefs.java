package com.sollelix.sollelix.operation;

import android.content.Context;

/**
 * Remembers that the user signed out, so the app does not sign in again by itself.
 */
public class LoginPrefs {

	public static void setLoggedOut(boolean loggedOut, Context context) {
		context.getSharedPreferences("sollelix", Context.MODE_PRIVATE).edit().putBoolean("logged_out", loggedOut).commit();
	}
}
