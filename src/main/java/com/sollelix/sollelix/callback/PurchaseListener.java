/*
 * Volley success listener for purchase verification: the response is cast to a JSONObject, and
 * success needs both no status value and a member object, which is parsed into a Member and handed
 * over with the message.
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MEMBER;
import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.STATUS;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollelix.sollelix.data.Member;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a verify-purchase response: the message and the credited member, or a refusal reported as
 * an error with the server's message.
 */
class PurchaseListener implements Response.Listener {

    final ApiClient2 owner;
    final PurchaseCallback target;
    final Context context;

    PurchaseListener(ApiClient2 owner, PurchaseCallback target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onResponse(Object response) {
        parsePurchase((JSONObject) response);
    }

    public void parsePurchase(JSONObject object) {
        // Read once up front so the success path and the error path carry the same server message.
        String message = object.optString(MSG.toString());
        // If either condition fails, or the Member constructor throws because the member has no
        // user id, the error path below runs instead.
        if (object.isNull(STATUS.toString()) && !object.isNull(MEMBER.toString())) {
            try {
                this.target.onPurchaseSuccess(message, new Member(object.optJSONObject(MEMBER.toString())));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.target.onError(new VolleyError(message), context);
    }
}
