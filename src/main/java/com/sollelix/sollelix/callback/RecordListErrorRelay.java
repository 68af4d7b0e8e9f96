/*
 * Volley error listener that forwards each failed record list request to a RecordListSink as
 * onError(error, context), with the Context captured at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RecordListErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final RecordListSink target;
    final Context context;
    /**
     * Set once in the constructor and handed back with every error.
     */
    RecordListErrorRelay(ApiClient2 owner, RecordListSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
