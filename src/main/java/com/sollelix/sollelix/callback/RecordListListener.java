/*
 * Volley success listener for record lists. It casts the response to a JSONArray, parses it as
 * members with JsonUtil.parseMemberList and gives the list to a RecordListSink through onResult.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

class RecordListListener implements Response.Listener {
    final ApiClient2 owner;
    final RecordListSink target;
    RecordListListener(ApiClient2 owner, RecordListSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONArray makes this cast throw ClassCastException.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Left empty when parsing throws JSONException, and the sink then gets this empty list.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseMemberList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
