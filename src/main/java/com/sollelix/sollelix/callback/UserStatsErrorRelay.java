/*
 * Volley error listener that forwards each failed user stats request to a UserStatsSink as
 * onError(error, context), with the Context captured at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UserStatsErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final UserStatsSink target;
    final Context context;
    /**
     * Keeps the Context captured here and passes it unchanged with every error.
     */
    UserStatsErrorRelay(ApiClient2 owner, UserStatsSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
