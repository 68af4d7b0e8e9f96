/*
 * Routes a failed request to ErrorReporter.onError, passing the VolleyError untouched and the
 * Context saved at construction; each error callback in this package follows this shape.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ErrorReporterErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final ErrorReporter listener;
    final Context context;

    ErrorReporterErrorCallback(ApiClient2 api, ErrorReporter listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
