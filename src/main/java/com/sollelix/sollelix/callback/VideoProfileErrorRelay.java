/*
 * Volley error listener that forwards each failed video profile request to a VideoProfileListSink
 * as onError(error, context), with the Context stored when the relay was built.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class VideoProfileErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final VideoProfileListSink target;
    final Context context;
    /**
     * Keeps the Context captured here and passes it unchanged with every error.
     */
    VideoProfileErrorRelay(ApiClient2 owner, VideoProfileListSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
