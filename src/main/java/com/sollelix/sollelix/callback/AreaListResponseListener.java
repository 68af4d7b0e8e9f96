/*
 * Volley success listener for area lists: it casts the response to a JSONArray, parses it with
 * JsonUtil.parseAreaList and passes the resulting list to an AreaListListener through
 * onListLoaded.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

class AreaListResponseListener implements Response.Listener {
    final ApiClient2 owner;
    final AreaListListener target;
    AreaListResponseListener(ApiClient2 owner, AreaListListener target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONArray makes this cast throw ClassCastException before any
        // parsing.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Starts empty, so a JSONException during parsing still ends with onListLoaded receiving
        // this empty list.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseAreaList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onListLoaded(list);
    }
}
