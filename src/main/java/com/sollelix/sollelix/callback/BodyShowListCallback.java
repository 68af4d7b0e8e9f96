/*
 * Volley delivers a successful response here; onResponse casts it to a JSONArray,
 * JsonUtil.parseBodyShowList builds the list, and onListLoaded receives it.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a JSONArray response into a body-show list for the BodyShowListListener.
 */
class BodyShowListCallback implements Response.Listener {
    final ApiClient2 api;
    final BodyShowListListener listener;

    BodyShowListCallback(ApiClient2 api, BodyShowListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not an array fails this cast.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray jsonArray) {
        ArrayList wordList = new ArrayList();
        try {
            wordList = JsonUtil.parseBodyShowList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a JSONException too, so a malformed array yields an empty list, not an
        // error callback.
        listener.onListLoaded(wordList);
    }
}
