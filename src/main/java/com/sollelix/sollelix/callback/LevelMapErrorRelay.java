/*
 * Volley error listener that forwards each failed level request to a LevelMapSink as
 * onError(error, context), with the Context captured at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LevelMapErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final LevelMapSink target;
    /**
     * Set once in the constructor and passed unchanged with every error.
     */
    final Context context;
    LevelMapErrorRelay(ApiClient2 owner, LevelMapSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
