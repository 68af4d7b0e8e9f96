package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.a.c.x;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a JSONArray response into a body-show list for the ErrorSink listener.
 */
class ErrorSinkListResultCallback implements x {
    final ApiClient2 api;
    final ErrorSink listener;

    ErrorSinkListResultCallback(ApiClient2 api, ErrorSink listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        a((JSONArray) response);
    }

    public void a(JSONArray jsonArray) {
        ArrayList wordList = new ArrayList();
        try {
            // A parse error gives the listener an empty list.
            wordList = JsonUtil.parseBodyShowList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onListLoaded(wordList);
    }
}
