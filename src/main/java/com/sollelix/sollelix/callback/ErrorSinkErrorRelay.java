package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Relays a request failure to the error sink together with the context captured when the relay was
 * built.
 */
class ErrorSinkErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final ErrorSink target;
    final Context context;
    ErrorSinkErrorRelay(ApiClient2 owner, ErrorSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
