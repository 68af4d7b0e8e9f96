package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the info profile list sink with the captured context.
 */
class RecordListEErrorRelay implements w {
    final ApiClient2 owner;
    final RecordListSinkE target;
    final Context context;
    RecordListEErrorRelay(ApiClient2 owner, RecordListSinkE target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
