package com.sollelix.sollelix.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order the server created for a product.
 */
public class Order {

	private final String orderId;

	public Order(JSONObject json) throws JSONException {
		orderId = json.getString(JsonKeys.ORDERID.toString());
	}

	public String getOrderId() {
		return orderId;
	}
}
