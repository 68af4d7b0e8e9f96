/*
 * Volley success listener that treats a JSONObject response without a RESULT value as success and
 * parses it into a Member. Otherwise it reports failure with the MSG text. Either way,
 * ResultSink.onResult(success, message, member) is called once.
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.RESULT;

import com.android.volley.Response;
import com.sollelix.sollelix.data.Member;

import org.json.JSONException;
import org.json.JSONObject;

class ResultMsgListener implements Response.Listener {
    final ApiClient2 owner;
    final ResultSink target;
    ResultMsgListener(ApiClient2 owner, ResultSink target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        parseResultMsg((JSONObject) response);
    }

    public void parseResultMsg(JSONObject object) {
        boolean success = false;
        String message = "";
        Member member = null;
        // isNull is true both when RESULT is absent and when it is JSON null, so both cases count
        // as success.
        if (object.isNull(RESULT.toString())) {
            success = true;
            try {
                // On success the whole response is the member. If its constructor throws
                // JSONException, success stays true but member is null.
                member = new Member(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // a result field marks a failed request whatever its value
            object.optInt(RESULT.toString());
            // Failure message: for {RESULT: 0, MSG: "x"} the sink gets (false, "x", null). Without
            // MSG it gets (false, "", null).
            if (!object.isNull(MSG.toString())) {
                message = object.optString(MSG.toString());
            }
        }
        this.target.onResult(success, message, member);
    }
}
