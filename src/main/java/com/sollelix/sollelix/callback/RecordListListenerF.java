package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.a.c.x;
import com.sollelix.sollelix.model.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array response into an info profile list for the E sink.
 */
class RecordListListenerF implements x {
    final ApiClient2 owner;
    final RecordListSinkE target;
    RecordListListenerF(ApiClient2 owner, RecordListSinkE target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void a(Object response) {
        parseList((JSONArray) response);
    }

    /**
     * On a parse failure the sink gets an empty list rather than null.
     */
    public void parseList(JSONArray array) {
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseInfoprofileList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
