/*
 * Forwards a failed password login request to PasswordLoginListener.onError with the VolleyError
 * and the stored Context; no cookie or area data is touched on this path.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PasswordLoginErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final PasswordLoginListener listener;
    final Context context;

    PasswordLoginErrorCallback(ApiClient2 api, PasswordLoginListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
