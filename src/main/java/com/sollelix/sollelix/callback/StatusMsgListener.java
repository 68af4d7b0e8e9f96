/*
 * Volley success listener that decides success by whether a JSONObject response has a STATUS
 * value, and reports the outcome through ResultCallback.onResult(success, message).
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.STATUS;

import com.android.volley.Response;

import org.json.JSONObject;

class StatusMsgListener implements Response.Listener {
    final ApiClient2 owner;
    final ResultCallback target;
    StatusMsgListener(ApiClient2 owner, ResultCallback target) {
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

        // Success means STATUS is missing or JSON null. Any other value, including 0, counts as
        // failure.
        if(object.isNull(STATUS.toString())){
            success = true;
        } else {
            // a status field marks a failed request whatever its value
            if (object.optInt(STATUS.toString()) == -1) {
            }
            // MSG is read only on failure, unlike the B to E variants. For {MSG: "ok"} this
            // listener reports (true, ""), and {STATUS: 2, MSG: "x"} gives (false, "x").
            if (!object.isNull(MSG.toString())) {
                message = object.optString(MSG.toString());
            }

        }
        this.target.onResult(success, message);
    }
}
