package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONObject;

/**
 * A gift of the catalog: its picture, its price in coins and the charm it gives.
 */
public class GiftItem {

	private final JSONObject json;

	public GiftItem(JSONObject json) {
		this.json = json;
	}

	public String getName() {
		return json.optString(JsonKeys.NAME.toString());
	}

	public String getImageUrl() {
		return json.optString(JsonKeys.IMAGEURL.toString());
	}

	public int getCoins() {
		return json.optInt(JsonKeys.COINS.toString());
	}

	public int getCharm() {
		return json.optInt(JsonKeys.CHARM.toString());
	}
}
