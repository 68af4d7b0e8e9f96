/*
 * Volley calls onErrorResponse when the body-show list request fails; the VolleyError goes to the
 * listener unchanged, paired with the Context stored at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes request errors to the BodyShowListListener along with the stored Context.
 */
class BodyShowListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final BodyShowListListener listener;
    final Context context;

    BodyShowListErrorCallback(ApiClient2 api, BodyShowListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is parsed or retried here.
        listener.onError(error,context);
    }
}
