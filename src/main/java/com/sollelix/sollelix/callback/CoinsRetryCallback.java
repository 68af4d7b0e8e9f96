/*
 * Parses a coin reply with the same rules as CoinsCallback: a reply lacking STATUS succeeds and
 * yields the spent and remaining counts, any other reply yields only its MSG text. The listener
 * gets exactly one onCoinsResult call per response.
 */
package com.sollelix.sollelix.callback;

import org.json.JSONObject;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonKeys;

class CoinsRetryCallback implements Response.Listener {
    final ApiClient2 api;
    final CoinsListener listener;

    CoinsRetryCallback(ApiClient2 api, CoinsListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        boolean status = false;
        String msg = "";
        int costCoins = 0;
        int leftCoins = 0;
        // only a response without STATUS counts as success
        if (!jsonObject.isNull(JsonKeys.STATUS.toString())) {
            // The flag was initialised false, so STATUS 1 reports failure just like STATUS -1.
            int result = jsonObject.optInt(JsonKeys.STATUS.toString());
            if (result == -1) {
                status = false;
            }
        } else {
            status = true;
        }

        if (status) {
            // Counts default to 0 when their keys are absent or null.
            if (!jsonObject.isNull(JsonKeys.COSTCOINS.toString())) {
                costCoins = jsonObject.optInt(JsonKeys.COSTCOINS.toString());
            }
            if (!jsonObject.isNull(JsonKeys.LEFTCOINS.toString())) {
                leftCoins = jsonObject.optInt(JsonKeys.LEFTCOINS.toString());
            }
        } else {

            // msg stays empty on failure when MSG is missing.
            if (!jsonObject.isNull(JsonKeys.MSG.toString())) {
                msg = jsonObject.optString(JsonKeys.MSG.toString());
            }
        }
        listener.onCoinsResult(status, msg, costCoins, leftCoins);
    }
}
