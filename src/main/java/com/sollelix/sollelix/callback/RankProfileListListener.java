/*
 * Volley success listener for rank profile lists. Parsing goes through
 * JsonUtil.parseRankprofileList, and results arrive at the listener's onListLoaded, once per
 * response.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array response into a rank profile list and passes it to a BodyShowListListener.
 */
class RankProfileListListener implements Response.Listener {
    final ApiClient2 owner;
    final BodyShowListListener target;
    RankProfileListListener(ApiClient2 owner, BodyShowListListener target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONArray makes this cast throw ClassCastException.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Stays empty if parsing throws JSONException, so onListLoaded still receives a list and
        // not nothing.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseRankprofileList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onListLoaded(list);
    }
}
