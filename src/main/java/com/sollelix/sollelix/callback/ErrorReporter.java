package com.sollelix.sollelix.callback;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lcr2.dating.R;

/**
 * Base of every request listener: a failed request is told to the user.
 */
public abstract class ErrorReporter {

	public void onError(VolleyError error, Context context) {
		Toast.makeText(context, context.getResources().getString(R.string.request_failed), Toast.LENGTH_LONG).show();
	}
}
