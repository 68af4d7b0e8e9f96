package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes an error callback from the request layer to the ErrorSink2 listener, together with the
 * Context given at construction.
 */
class ErrorSink2ErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final ErrorSink2 listener;
    final Context context;

    ErrorSink2ErrorCallback(ApiClient2 api, ErrorSink2 listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
