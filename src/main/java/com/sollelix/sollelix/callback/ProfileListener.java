/*
 * Volley success listener that wraps a JSONObject response in a ProfileRecord and passes it to a
 * ProfileSink through onResult.
 */
package com.sollelix.sollelix.callback;

import com.android.volley.Response;
import com.sollelix.sollelix.model.ProfileRecord;

import org.json.JSONObject;

class ProfileListener implements Response.Listener {
    final ApiClient2 owner;
    final ProfileSink target;
    ProfileListener(ApiClient2 owner, ProfileSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject makes this cast throw ClassCastException.
        parseProfile((JSONObject) response);
    }

    public void parseProfile(JSONObject object) {
        ProfileRecord profile = null;
        // Built from the whole response object. No JSONException is caught here, unlike the other
        // record and list listeners.
        profile = new ProfileRecord(object);
        this.target.onResult(profile);
    }
}
