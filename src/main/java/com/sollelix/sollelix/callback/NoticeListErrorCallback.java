/*
 * Sends notice list request failures to NoticeListListener.onError, together with the Context
 * saved by the constructor; the VolleyError is passed as received.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NoticeListErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final NoticeListListener listener;
    final Context context;

    NoticeListErrorCallback(ApiClient2 api, NoticeListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
