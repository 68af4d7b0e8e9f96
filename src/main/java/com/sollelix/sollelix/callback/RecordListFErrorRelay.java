package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the lucky draw list sink with the captured context.
 */
class RecordListFErrorRelay implements w {
    final ApiClient2 owner;
    final RecordListSinkF target;
    final Context context;
    RecordListFErrorRelay(ApiClient2 owner, RecordListSinkF target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
