package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes request errors to the ErrorReporter listener along with the stored Context.
 */
class ErrorReporterErrorCallback implements w {
    final ApiClient2 api;
    final ErrorReporter listener;
    final Context context;

    ErrorReporterErrorCallback(ApiClient2 api, ErrorReporter listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
