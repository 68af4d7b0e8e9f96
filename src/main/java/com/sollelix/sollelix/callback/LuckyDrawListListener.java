/*
 * Casts the Volley response to a JSONArray, parses it with JsonUtil.parseLuckydrawList and calls
 * the sink's onResult exactly once per response.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array response into a lucky draw list for its sink.
 */
class LuckyDrawListListener implements Response.Listener {
    final ApiClient2 owner;
    final LuckyDrawListSink target;
    LuckyDrawListListener(ApiClient2 owner, LuckyDrawListSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // If the response is not a JSONArray, this cast throws ClassCastException and the sink is
        // never called.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Left empty when parsing throws JSONException, so the sink still receives a list.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseLuckydrawList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
