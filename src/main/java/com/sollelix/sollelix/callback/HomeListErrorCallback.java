/*
 * Forwards a failed home request to HomeListListener.onError with the VolleyError and the stored
 * Context; no lists are delivered on this path.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class HomeListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final HomeListListener listener;
    final Context context;

    HomeListErrorCallback(ApiClient2 api, HomeListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
