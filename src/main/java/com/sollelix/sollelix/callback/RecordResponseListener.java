/*
 * Volley success listener that builds a Member from a JSONObject response and hands it to a
 * MemberDetailListener through onMemberLoaded.
 */
package com.sollelix.sollelix.callback;

import com.android.volley.Response;
import com.sollelix.sollelix.data.Member;

import org.json.JSONException;
import org.json.JSONObject;

class RecordResponseListener implements Response.Listener {
    final ApiClient2 owner;
    final MemberDetailListener target;
    RecordResponseListener(ApiClient2 owner, MemberDetailListener target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        parseRecord((JSONObject) response);
    }

    public void parseRecord(JSONObject object) {
        // Stays null if the Member constructor throws JSONException, and onMemberLoaded is then
        // called with null, so the listener must handle a null member.
        Member member = null;
        try {
            member = new Member(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.target.onMemberLoaded(member);
    }
}
