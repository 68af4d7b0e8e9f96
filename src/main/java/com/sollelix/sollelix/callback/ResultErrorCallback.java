package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes request errors to the ResultCallback along with the stored Context.
 */
class ResultErrorCallback implements w {
    final ApiClient2 api;
    final ResultCallback listener;
    final Context context;

    ResultErrorCallback(ApiClient2 api, ResultCallback listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
