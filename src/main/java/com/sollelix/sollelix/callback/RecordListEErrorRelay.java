package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Relays a request failure to the info profile list sink with the captured context.
 */
class RecordListEErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final RecordListSinkE target;
    final Context context;
    RecordListEErrorRelay(ApiClient2 owner, RecordListSinkE target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
