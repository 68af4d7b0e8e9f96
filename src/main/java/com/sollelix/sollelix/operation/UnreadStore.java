package com.sollelix.sollelix.operation;

import android.content.Context;

/**
 * Keeps the unread marker of the signed-in member.
 */
public class UnreadStore {

	public static void save(String unread, Context context) {
		context.getSharedPreferences("sollelix", Context.MODE_PRIVATE).edit().putString("unread", unread).commit();
	}
}
