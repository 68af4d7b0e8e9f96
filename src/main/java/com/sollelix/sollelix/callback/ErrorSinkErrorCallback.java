package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes request errors to the ErrorSink listener along with the stored Context.
 */
class ErrorSinkErrorCallback implements w {
    final ApiClient2 api;
    final ErrorSink listener;
    final Context context;

    ErrorSinkErrorCallback(ApiClient2 api, ErrorSink listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
