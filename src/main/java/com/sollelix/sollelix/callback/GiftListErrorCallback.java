package com.sollelix.sollelix.callback;

import android.content.Context;

import com.a.c.ac;
import com.a.c.w;

/**
 * Passes gift-list request errors to the GiftListListener along with the stored Context.
 */
class GiftListErrorCallback implements w {
    final ApiClient2 api;
    final GiftListListener listener;
    final Context context;

    GiftListErrorCallback(ApiClient2 api, GiftListListener listener, Context context) {
        this.api = api;
        this.listener = listener;
        this.context=context;
    }

    @Override
    public void a(ac error) {
        listener.onError(error,context);
    }
}
