/*
 * Turns a coin-transaction reply object into four values for onCoinsResult: a success flag, a
 * message, coins spent and coins left. Success is decided first from STATUS, then either the two
 * counts or the message are read, never both.
 */
package com.sollelix.sollelix.callback;

import org.json.JSONObject;

import com.android.volley.Response;
import com.sollelix.sollelix.data.JsonKeys;

class CoinsCallback implements Response.Listener {
    final ApiClient2 api;
    final CoinsListener listener;

    CoinsCallback(ApiClient2 api, CoinsListener listener) {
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
            int result = jsonObject.optInt(JsonKeys.STATUS.toString());
            // Status starts false, so any present STATUS, e.g. 0 or -1, reports failure.
            if (result == -1) {
                status = false;
            }
        } else {
            status = true;
        }

        if (status) {
            // Missing or null counts stay 0, as does a non-numeric value under optInt.
            if (!jsonObject.isNull(JsonKeys.COSTCOINS.toString())) {
                costCoins = jsonObject.optInt(JsonKeys.COSTCOINS.toString());
            }
            if (!jsonObject.isNull(JsonKeys.LEFTCOINS.toString())) {
                leftCoins = jsonObject.optInt(JsonKeys.LEFTCOINS.toString());
            }
        } else {

            // On failure the counts stay 0 and msg stays empty unless MSG is set.
            if (!jsonObject.isNull(JsonKeys.MSG.toString())) {
                msg = jsonObject.optString(JsonKeys.MSG.toString());
            }
        }
        listener.onCoinsResult(status, msg, costCoins, leftCoins);
    }
}
