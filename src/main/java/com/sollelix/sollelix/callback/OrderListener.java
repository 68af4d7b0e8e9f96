/*
 * Volley success listener for a create-order request: the response, cast to a JSONObject, becomes
 * an Order when it carries no status value; otherwise the server's message is wrapped in a
 * VolleyError and reported to the callback with the stored Context.
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.MSG;
import static com.sollelix.sollelix.data.JsonKeys.STATUS;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollelix.sollelix.data.Order;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a create-order response into an Order; a refused order is reported as an error with the
 * server's message.
 */
class OrderListener implements Response.Listener {

    final ApiClient2 owner;
    final OrderCallback target;
    final Context context;

    OrderListener(ApiClient2 owner, OrderCallback target, Context context) {
        this.owner = owner;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onResponse(Object response) {
        parseOrder((JSONObject) response);
    }

    public void parseOrder(JSONObject object) {
        // A null or absent status marks success; if the Order constructor then throws, for example
        // because the order id is missing, control falls through to the error path below.
        if (object.isNull(STATUS.toString())) {
            try {
                this.target.onSuccess(new Order(object));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.target.onError(new VolleyError(object.optString(MSG.toString())), context);
    }
}
