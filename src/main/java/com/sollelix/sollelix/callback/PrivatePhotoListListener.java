/*
 * Volley success listener that casts the response to a JSONArray, parses it into private photo
 * items and passes the list to a RecordListSink.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array response into a private photo list for the list sink.
 */
class PrivatePhotoListListener implements Response.Listener {

    final ApiClient2 owner;
    final RecordListSink target;

    PrivatePhotoListListener(ApiClient2 owner, RecordListSink target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Starts empty so that a parse failure still delivers a non-null, empty list to the sink,
        // never a partial one.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parsePrivatePhotoList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
