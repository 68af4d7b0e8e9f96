package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes request errors to the ErrorSink listener along with the stored Context.
 */
class ErrorSinkErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final ErrorSink listener;
    final Context context;

    ErrorSinkErrorCallback(ApiClient2 api, ErrorSink listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
