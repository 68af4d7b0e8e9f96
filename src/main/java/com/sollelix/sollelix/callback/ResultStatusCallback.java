/*
 * Reduces a reply object to a success flag and a message for ResultCallback.onResult, using the
 * same STATUS rule as the coin callbacks.
 */
package com.sollelix.sollelix.callback;

import org.json.JSONObject;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonKeys;

class ResultStatusCallback implements Response.Listener {
    final ApiClient2 api;
    final ResultCallback listener;

    ResultStatusCallback(ApiClient2 api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        boolean result = false;
        String msg = "";

        // only a response without STATUS counts as success
        if (!jsonObject.isNull(JsonKeys.STATUS.toString())) {
            int status = jsonObject.optInt(JsonKeys.STATUS.toString());
            // Result starts false, so STATUS 0 and STATUS -1 both report failure.
            if (status == -1) {
                result = false;
            }
        } else {
            result = true;
        }
        // Unlike the coin callbacks, MSG is read on success as well as failure; it stays empty
        // when absent.
        if (!jsonObject.isNull(JsonKeys.MSG.toString())) {
            msg = jsonObject.optString(JsonKeys.MSG.toString());
        }
        listener.onResult(result, msg);
    }
}
