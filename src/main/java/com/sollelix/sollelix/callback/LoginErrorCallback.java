/*
 * Passes a failed login request to LoginListener.onError with the VolleyError and Context from
 * construction; unlike LoginCallback it saves no cookie and leaves the area cache untouched.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoginErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final LoginListener listener;
    final Context context;

    LoginErrorCallback(ApiClient2 api, LoginListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
