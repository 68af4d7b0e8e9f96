/*
 * Volley error listener that forwards each failed info profile request to an InfoProfileListSink
 * as onError(error, context), using the Context it was built with.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class InfoProfileErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final InfoProfileListSink target;
    /**
     * Set once in the constructor and handed back with every error.
     */
    final Context context;
    InfoProfileErrorRelay(ApiClient2 owner, InfoProfileListSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
