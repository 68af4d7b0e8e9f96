/*
 * Volley error listener that forwards each failed lucky draw request to a LuckyDrawListSink as
 * onError(error, context), using the Context it was built with.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LuckyDrawErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final LuckyDrawListSink target;
    /**
     * Set once in the constructor and passed with every forwarded error.
     */
    final Context context;
    LuckyDrawErrorRelay(ApiClient2 owner, LuckyDrawListSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
