/*
 * Builds home screen data from one reply object holding two arrays, body shows under BODYSHOW and
 * users under HOMEUSER2, and delivers both in a single onHomeLoaded call. Each array is parsed
 * independently, so a missing or malformed one leaves only its own list empty.
 */
package com.sollelix.sollelix.callback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.data.JsonUtil;

class HomeListCallback implements Response.Listener {
    final ApiClient2 api;
    final HomeListListener listener;

    HomeListCallback(ApiClient2 api, HomeListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        ArrayList memberList=new ArrayList();
        ArrayList bodyShowList=new ArrayList();
        // Skipped when the key is missing or JSON null, keeping the empty default.
        if(!jsonObject.isNull(JsonKeys.BODYSHOW.toString())){
            try {
                bodyShowList=JsonUtil.parseBodyShowList(jsonObject.optJSONArray(JsonKeys.BODYSHOW.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(!jsonObject.isNull(JsonKeys.HOMEUSER2.toString())){
            try {
                memberList= JsonUtil.parseUserList(jsonObject.optJSONArray(JsonKeys.HOMEUSER2.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Argument order is body shows first, then members.
        listener.onHomeLoaded(bodyShowList, memberList);


    }
}
