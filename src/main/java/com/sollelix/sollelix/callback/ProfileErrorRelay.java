/*
 * Volley error listener that forwards each failed profile request to a ProfileSink as
 * onError(error, context), with the stored Context.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProfileErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final ProfileSink target;
    /**
     * Set once in the constructor and passed unchanged with every error.
     */
    final Context context;
    ProfileErrorRelay(ApiClient2 owner, ProfileSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
