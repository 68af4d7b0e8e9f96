package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the level map sink with the captured context.
 */
class LevelMapErrorRelay implements w {
    final ApiClient2 owner;
    final LevelMapSink target;
    final Context context;
    LevelMapErrorRelay(ApiClient2 owner, LevelMapSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
