/*
 * Reads a level's name and coin cost from JSON at construction; both fields are required, so a
 * missing or mistyped one throws JSONException and no record is made.
 */
package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One level: its name and the coins it takes.
 */
public class LevelRecord {

	private final String name;
	private final int coins;

	public LevelRecord(JSONObject json) throws JSONException {
		name = json.getString(JsonKeys.NAME.toString());
		coins = json.getInt(JsonKeys.COINS.toString());
	}

	public String getName() {
		return name;
	}

	public int getCoins() {
		return coins;
	}
}
