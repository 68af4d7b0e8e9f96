package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.a.c.x;
import com.sollelix.sollelix.model.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array response into a member list for the list sink.
 */
class RecordListListener implements x {
    final ApiClient2 owner;
    final RecordListSink target;
    RecordListListener(ApiClient2 owner, RecordListSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void a(Object response) {
        parseList((JSONArray) response);
    }

    /**
     * On a parse failure the sink still gets called, with an empty list rather than null.
     */
    public void parseList(JSONArray array) {
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseMemberList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
