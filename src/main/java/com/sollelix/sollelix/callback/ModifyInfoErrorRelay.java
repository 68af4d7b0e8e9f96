/*
 * Volley error listener that forwards each failed modify-info request to a ResultSink as
 * onError(error, context), with the Context stored at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ModifyInfoErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final ResultSink target;
    /**
     * Set once in the constructor and passed with every error.
     */
    final Context context;
    ModifyInfoErrorRelay(ApiClient2 owner, ResultSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
