/*
 * Volley success listener that treats a JSONObject response without a STATUS value as success and
 * builds a Member from it. Otherwise it reports failure with the MSG text. In both cases it calls
 * ResultSink.onResult(success, message, member) exactly once.
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.STATUS;

import com.android.volley.Response;
import com.sollelix.sollelix.data.Member;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResultListener implements Response.Listener {
    final ApiClient2 owner;
    final ResultSink target;
    StatusResultListener(ApiClient2 owner, ResultSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        parseStatusResult((JSONObject) response);
    }

    public void parseStatusResult(JSONObject object) {
        boolean success = false;
        String message = "";
        Member member = null;
        // Success when STATUS is missing or JSON null. Any present value, whatever it is, takes
        // the failure branch.
        if(object.isNull(STATUS.toString())){
            success = true;
            try {
                // The whole response is parsed as the member. A JSONException leaves member null
                // while success stays true, so the sink may get (true, "", null).
                member = new Member(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // a status field marks a failed request whatever its value
            if (object.optInt(STATUS.toString()) == -1) {
            }
            // Failure message: for {STATUS: 1, MSG: "x"} the sink gets (false, "x", null). A
            // successful response always arrives with an empty message.
            if(!object.isNull(MSG.toString())){
                message =  object.optString(MSG.toString());
            }
        }
        this.target.onResult(success, message, member);
    }
}
