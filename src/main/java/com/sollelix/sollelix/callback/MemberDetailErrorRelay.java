package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the member detail listener with the context captured at
 * construction.
 */
class MemberDetailErrorRelay implements w {
    final ApiClient2 owner;
    final MemberDetailListener target;
    final Context context;
    MemberDetailErrorRelay(ApiClient2 owner, MemberDetailListener target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
