/*
 * Hands gift list request failures to GiftListListener.onError, pairing the VolleyError with the
 * Context given at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GiftListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final GiftListListener listener;
    final Context context;

    GiftListErrorCallback(ApiClient2 api, GiftListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
