/*
 * Builds a Member from the whole reply object and hands it to onMemberLoaded.
 */
package com.sollelix.sollelix.callback;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.sollelix.sollelix.data.Member;

class MemberDetailCallback implements Response.Listener {
    final ApiClient2 api;
    final MemberDetailListener listener;

    MemberDetailCallback(ApiClient2 api, MemberDetailListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        // A non-object body fails this cast.
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        Member member=null;
        try {
            member=new Member(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Member is null here when the constructor throws JSONException, so the listener must
        // accept null.
        listener.onMemberLoaded(member);
    }
}
