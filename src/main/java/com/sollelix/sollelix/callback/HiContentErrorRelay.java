/*
 * Volley error listener that forwards each failed request to a ResultCallback as onError(error,
 * context), with the Context captured at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class HiContentErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final ResultCallback target;
    /**
     * Set once in the constructor and passed unchanged with every error.
     */
    final Context context;
    HiContentErrorRelay(ApiClient2 owner, ResultCallback target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
