/*
 * Casts a successful response to a JSONArray, parses it with JsonUtil.parseUserList and passes the
 * list to AreaListListener.onListLoaded.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives a JSONArray response and hands the parsed member list (the rank list) to the AreaListListener.
 */
class UserListCallback implements Response.Listener {
    final ApiClient2 api;
    final AreaListListener listener;

    UserListCallback(ApiClient2 api, AreaListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray jsonArray) {
        ArrayList areaList = new ArrayList();
        try {
            areaList = JsonUtil.parseUserList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Delivered even when parseUserList throws JSONException, in which case the list is the
        // empty one created above, so the listener cannot tell a parse error from an empty result.
        listener.onListLoaded(areaList);
    }
}
