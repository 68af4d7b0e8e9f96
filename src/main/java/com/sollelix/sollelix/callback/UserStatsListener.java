/*
 * Volley success listener that reads three integer counters (VIP level, golden coins, charm value)
 * from a JSONObject response and passes them to a UserStatsSink in one onResult call.
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.CHARMVALUE;
import static com.sollelix.sollelix.data.JsonKeys.GOLDENCOINS;
import static com.sollelix.sollelix.data.JsonKeys.VIPLEVEL;

import android.annotation.SuppressLint;

import com.android.volley.Response;

import org.json.JSONObject;

class UserStatsListener implements Response.Listener {
    final ApiClient2 owner;
    final UserStatsSink target;
    UserStatsListener(ApiClient2 owner, UserStatsSink target) {
        this.owner = owner;
        this.target = target;
    }
    @SuppressLint("UseSparseArrays")
    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject makes this cast throw ClassCastException.
        parseUserStats((JSONObject) response);
    }
	@SuppressLint("UseSparseArrays")
    public void parseUserStats(JSONObject object) {

        // All three start at 0, and a missing or JSON null key leaves its counter at 0. A present
        // value that optInt cannot read as a number also gives 0.
        int vipLevel = 0;
        int goldenCoins = 0;
        int charmValue = 0;

        if (!object.isNull(VIPLEVEL.toString())) {
            vipLevel = object.optInt(VIPLEVEL.toString());
        }
        if (!object.isNull(GOLDENCOINS.toString())) {
            goldenCoins = object.optInt(GOLDENCOINS.toString());
        }
        if (!object.isNull(CHARMVALUE.toString())) {
            charmValue = object.optInt(CHARMVALUE.toString());
        }

        // The argument order is charm, coins, VIP, the reverse of the order read above. So
        // {VIPLEVEL: 2} alone yields onResult(0, 0, 2).
        this.target.onResult(charmValue, goldenCoins, vipLevel);
    }
}
