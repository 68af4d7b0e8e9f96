package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONObject;

/**
 * A profile-style entry: the member it belongs to, its name and its picture or media address.
 */
public class ProfileRecord {

	private final JSONObject json;

	public ProfileRecord(JSONObject json) {
		this.json = json;
	}

	public long getUserId() {
		return json.optLong(JsonKeys.USERID.toString());
	}

	public String getNickname() {
		return json.optString(JsonKeys.NICKNAME.toString());
	}

	public String getName() {
		return json.optString(JsonKeys.NAME.toString());
	}

	public String getUrl() {
		return json.optString(JsonKeys.URL.toString());
	}
}
