/*
 * Wraps one member's JSON object and reads each field from it on every call instead of copying it
 * at construction. By org.json's opt rules, a missing or non-numeric field comes back as 0 from
 * the numeric getters and as an empty string from the text getters.
 */
package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONObject;

/**
 * A person shown on a like card.
 */
public class PersonItem {

	private final JSONObject json;

	public PersonItem(JSONObject json) {
		this.json = json;
	}

	public long getUserId() {
		return json.optLong(JsonKeys.USERID.toString());
	}

	public String getNickname() {
		return json.optString(JsonKeys.NICKNAME.toString());
	}

	public int getGender() {
		return json.optInt(JsonKeys.GENDER.toString());
	}

	public int getAge() {
		return json.optInt(JsonKeys.AGE.toString());
	}

	public String getLocation() {
		return json.optString(JsonKeys.LOCATION.toString());
	}

	/**
	 * The photo address is read from the AVATAR key.
	 */
	public String getPhotoUrl() {
		return json.optString(JsonKeys.AVATAR.toString());
	}

	public int getHeight() {
		return json.optInt(JsonKeys.HEIGHT.toString());
	}

	public int getWeight() {
		return json.optInt(JsonKeys.WEIGHT.toString());
	}

	public String getHeightText() {
		return json.optString(JsonKeys.HEIGHTTEXT.toString());
	}

	public String getWeightText() {
		return json.optString(JsonKeys.WEIGHTTEXT.toString());
	}
}
