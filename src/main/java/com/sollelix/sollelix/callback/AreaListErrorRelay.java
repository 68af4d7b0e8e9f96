/*
 * Volley error listener that passes each failed area list request to an AreaListListener, calling
 * its onError with the VolleyError and a stored Context.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AreaListErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final AreaListListener target;
    /**
     * Set once at construction and handed unchanged to target.onError with every error.
     */
    final Context context;
    AreaListErrorRelay(ApiClient2 owner, AreaListListener target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
