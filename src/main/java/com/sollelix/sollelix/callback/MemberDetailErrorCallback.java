/*
 * Forwards a failed member detail request to MemberDetailListener.onError, passing the VolleyError
 * and the Context captured at construction, without calling onMemberLoaded.
 */
package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MemberDetailErrorCallback implements Response.ErrorListener {
    final ApiClient2 api;
    final MemberDetailListener listener;
    final Context context;

    MemberDetailErrorCallback(ApiClient2 api, MemberDetailListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error,context);
    }
}
