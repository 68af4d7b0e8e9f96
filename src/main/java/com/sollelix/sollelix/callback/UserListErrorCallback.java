/*
 * Failure counterpart to UserListCallback: onErrorResponse forwards the VolleyError and the
 * Context saved at construction to AreaListListener.onError, and no list is delivered.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes rank-list request errors to the AreaListListener along with the stored Context.
 */
class UserListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final AreaListListener listener;
    final Context context;

    UserListErrorCallback(ApiClient2 api, AreaListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
