package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes notice-list request errors to the NoticeListListener along with the stored Context.
 */
class NoticeListErrorCallback implements w {
    final ApiClient2 api;
    final NoticeListListener listener;
    final Context context;

    NoticeListErrorCallback(ApiClient2 api, NoticeListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
