package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes area-list request errors to the AreaListListener along with the stored Context.
 */
class AreaListErrorCallback implements w {
    final ApiClient2 api;
    final AreaListListener listener;
    final Context context;

    AreaListErrorCallback(ApiClient2 api, AreaListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
