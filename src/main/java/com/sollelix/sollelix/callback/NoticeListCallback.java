/*
 * Converts a notice response array with JsonUtil.parseNoticeList and delivers the list through
 * onListLoaded.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

class NoticeListCallback implements Response.Listener {
    final ApiClient2 api;
    final NoticeListListener listener;

    NoticeListCallback(ApiClient2 api, NoticeListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        // Any body that is not a JSONArray throws ClassCastException before parsing.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray jsonArray) {
        ArrayList noticeList = new ArrayList();
        try {
            noticeList = JsonUtil.parseNoticeList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a JSONException, delivering the empty list made above.
        listener.onListLoaded(noticeList);
    }
}
