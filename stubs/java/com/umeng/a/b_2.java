package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service that the pay screen reports its events to, which no registry
 * serves: it records each event in the log and nothing more.
 */
public class b_2 {

	public static void a(Context context, String event) {
		Log.i("Analytics", "event: " + event);
	}
}
