package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes login request errors to the LoginListener along with the stored Context.
 */
class LoginErrorCallback implements w {
    final ApiClient2 api;
    final LoginListener listener;
    final Context context;

    LoginErrorCallback(ApiClient2 api, LoginListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
