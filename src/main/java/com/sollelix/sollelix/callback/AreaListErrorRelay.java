package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the area list listener with the captured context.
 */
class AreaListErrorRelay implements w {
    final ApiClient2 owner;
    final AreaListListener target;
    final Context context;
    AreaListErrorRelay(ApiClient2 owner, AreaListListener target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
