package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the video profile list sink with the captured context.
 */
class RecordListBErrorRelay implements w {
    final ApiClient2 owner;
    final RecordListSinkB target;
    final Context context;
    RecordListBErrorRelay(ApiClient2 owner, RecordListSinkB target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
