package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes an error callback from the request layer to the PayListener, together with the
 * Context given at construction.
 */
class PayErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final PayListener listener;
    final Context context;

    PayErrorCallback(ApiClient2 api, PayListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
