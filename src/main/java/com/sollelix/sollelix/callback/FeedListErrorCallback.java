/*
 * Sends a failed feed request's VolleyError to FeedListListener.onError along with the Context
 * fixed at construction; the error is not inspected here.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FeedListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final FeedListListener listener;
    final Context context;

    FeedListErrorCallback(ApiClient2 api, FeedListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
