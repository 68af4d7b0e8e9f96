package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the user stats sink with the captured context.
 */
class UserStatsErrorRelay implements w {
    final ApiClient2 owner;
    final UserStatsSink target;
    final Context context;
    UserStatsErrorRelay(ApiClient2 owner, UserStatsSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
