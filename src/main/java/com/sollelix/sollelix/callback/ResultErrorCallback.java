/*
 * Passes a failed request's VolleyError to ResultCallback.onError with the Context given at
 * construction, instead of calling onResult.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ResultErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final ResultCallback listener;
    final Context context;

    ResultErrorCallback(ApiClient2 api, ResultCallback listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
