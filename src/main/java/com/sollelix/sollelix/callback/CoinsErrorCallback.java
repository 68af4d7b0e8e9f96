/*
 * Forwards a failed coin request's VolleyError to the CoinsListener together with the Context
 * captured when the callback was built; nothing is parsed or retried.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CoinsErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final CoinsListener listener;
    final Context context;

    CoinsErrorCallback(ApiClient2 api, CoinsListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
