package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Relays a request failure to the profile sink with the captured context.
 */
class ProfileErrorRelay implements w {
    final ApiClient2 owner;
    final ProfileSink target;
    final Context context;
    ProfileErrorRelay(ApiClient2 owner, ProfileSink target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }
    @Override
    public void a(ac error) {
        target.onError(error, context);
    }
}
