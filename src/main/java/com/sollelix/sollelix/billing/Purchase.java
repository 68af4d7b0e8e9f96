/*
 * Keeps a purchase's raw JSON string along with the product id and token read from it; toString
 * returns that raw string.
 */
package com.sollelix.sollelix.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it: the bought product and the store's signed-off data.
 */
public class Purchase {

	private final String purchaseData;
	private final String sku;
	private final String token;

	Purchase(String sku, String purchaseData, String token) {
		this.sku = sku;
		this.purchaseData = purchaseData;
		this.token = token;
	}

	static Purchase fromData(String purchaseData) throws JSONException {
		JSONObject json = new JSONObject(purchaseData);
		// productId is required, so its absence throws JSONException; a missing purchaseToken
		// becomes an empty string.
		return new Purchase(json.getString("productId"), purchaseData, json.optString("purchaseToken"));
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseData() {
		return purchaseData;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return purchaseData;
	}
}
