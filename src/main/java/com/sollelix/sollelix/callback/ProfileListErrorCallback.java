/*
 * On request failure, passes the VolleyError and the Context fixed at construction to
 * ProfileListListener.onError; no list is delivered.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProfileListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final ProfileListListener listener;
    final Context context;

    ProfileListErrorCallback(ApiClient2 api, ProfileListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
