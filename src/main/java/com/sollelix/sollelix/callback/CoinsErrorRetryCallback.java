package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes coin request errors to the CoinsListener along with the stored Context.
 */
class CoinsErrorRetryCallback implements w {
    final ApiClient2 api;
    final CoinsListener listener;
    final Context context;

    CoinsErrorRetryCallback(ApiClient2 api, CoinsListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context =context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error, context);
    }
}
