/*
 * Volley error listener that forwards each failed member detail request to a MemberDetailListener
 * as onError(error, context), using the Context captured at construction.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MemberDetailErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final MemberDetailListener target;
    /**
     * Set once in the constructor and handed unchanged to target.onError.
     */
    final Context context;
    MemberDetailErrorRelay(ApiClient2 owner, MemberDetailListener target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
