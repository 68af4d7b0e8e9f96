package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Relays a rank profile request failure to its listener together with the context captured when the
 * relay was built.
 */
class RankProfileErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final BodyShowListListener target;
    final Context context;
    RankProfileErrorRelay(ApiClient2 owner, BodyShowListListener target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
