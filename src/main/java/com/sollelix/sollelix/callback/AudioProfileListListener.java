/*
 * Volley success listener for audio profile lists: the response is cast to a JSONArray, parsed by
 * JsonUtil.parseAudioprofileList and the list goes to an AudioProfileListSink through onResult.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

class AudioProfileListListener implements Response.Listener {
    final ApiClient2 owner;
    final AudioProfileListSink target;
    AudioProfileListListener(ApiClient2 owner, AudioProfileListSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONArray makes this cast throw ClassCastException.
        parseList((JSONArray) response);
    }

    public void parseList(JSONArray array) {
        // Starts empty, so when parsing throws JSONException the sink is still called, with this
        // empty list.
        ArrayList list = new ArrayList<>();
        try {
            list = JsonUtil.parseAudioprofileList(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onResult(list);
    }
}
