/*
 * Volley success listener that sets success when STATUS is missing or JSON null, then reads MSG
 * whatever the outcome and calls ResultCallback.onResult(success, message).
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.STATUS;

import com.android.volley.Response;

import org.json.JSONObject;

class StatusMsgListenerB implements Response.Listener {
    final ApiClient2 owner;
    final ResultCallback target;
    StatusMsgListenerB(ApiClient2 owner, ResultCallback target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        parseStatusMsg((JSONObject) response);
    }

    public void parseStatusMsg(JSONObject object) {
        boolean success = false;
        String message = "";

        // isNull covers both an absent STATUS key and a JSON null value. Any other value makes
        // success false.
        if(object.isNull(STATUS.toString())){
            success = true;
        } else {
            // a status field marks a failed request whatever its value
            if (object.optInt(STATUS.toString()) == -1) {
            }
        }
        // Read after the branch, so a successful response can carry a message too: {MSG: "ok"}
        // reports (true, "ok"), and without MSG the message is "".
        if(!object.isNull(MSG.toString())){
            message =  object.optString(MSG.toString());
        }
        this.target.onResult(success, message);
    }
}
