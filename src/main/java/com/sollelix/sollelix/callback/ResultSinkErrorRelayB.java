package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the result sink with the captured context.
 */
class ResultSinkErrorRelayB implements w {
    final ApiClient2 owner;
    final ResultSink target;
    final Context context;
    ResultSinkErrorRelayB(ApiClient2 owner, ResultSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
