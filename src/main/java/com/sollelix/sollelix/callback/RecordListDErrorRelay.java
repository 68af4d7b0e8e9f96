package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the audio profile list sink with the captured context.
 */
class RecordListDErrorRelay implements w {
    final ApiClient2 owner;
    final RecordListSinkD target;
    final Context context;
    RecordListDErrorRelay(ApiClient2 owner, RecordListSinkD target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
