package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes home-list request errors to the HomeListListener along with the stored Context.
 */
class HomeListErrorCallback implements w {
    final ApiClient2 api;
    final HomeListListener listener;
    final Context context;

    HomeListErrorCallback(ApiClient2 api, HomeListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
