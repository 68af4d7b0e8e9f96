/*
 * Volley error listener that forwards each failed audio profile request to an AudioProfileListSink
 * as onError(error, context), with the Context stored when the relay was built.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AudioProfileErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final AudioProfileListSink target;
    /**
     * Set once at construction and passed with every error the relay forwards.
     */
    final Context context;
    AudioProfileErrorRelay(ApiClient2 owner, AudioProfileListSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
