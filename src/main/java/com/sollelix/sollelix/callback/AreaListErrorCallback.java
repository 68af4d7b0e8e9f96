package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes area-list request errors to the AreaListListener along with the stored Context.
 */
class AreaListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final AreaListListener listener;
    final Context context;

    AreaListErrorCallback(ApiClient2 api, AreaListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
