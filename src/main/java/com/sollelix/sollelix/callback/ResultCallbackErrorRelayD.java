package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the result callback with the captured context.
 */
class ResultCallbackErrorRelayD implements w {
    final ApiClient2 owner;
    final ResultCallback target;
    final Context context;
    ResultCallbackErrorRelayD(ApiClient2 owner, ResultCallback target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;

    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
