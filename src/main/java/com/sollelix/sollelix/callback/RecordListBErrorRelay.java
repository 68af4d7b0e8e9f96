package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Relays a request failure to the video profile list sink with the captured context.
 */
class RecordListBErrorRelay implements Response.ErrorListener {
    final ApiClient2 owner;
    final RecordListSinkB target;
    final Context context;
    RecordListBErrorRelay(ApiClient2 owner, RecordListSinkB target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        target.onError(error, context);
    }
}
