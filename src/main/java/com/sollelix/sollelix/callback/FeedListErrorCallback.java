package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes feed-list request errors to the FeedListListener along with the stored Context.
 */
class FeedListErrorCallback implements w {
    final ApiClient2 api;
    final FeedListListener listener;
    final Context context;

    FeedListErrorCallback(ApiClient2 api, FeedListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
