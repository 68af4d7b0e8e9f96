package com.sollelix.sollelix.data;

import org.json.JSONObject;

/**
 * One notice shown as a page of the body-show header; kept as the JSON it came in.
 */
public class HeaderItem {

	private final JSONObject json;

	public HeaderItem(JSONObject json) {
		this.json = json;
	}

	public int getType() {
		return json.optInt(JsonKeys.TYPE.toString());
	}

	public String getContent() {
		return json.optString(JsonKeys.CONTENT.toString());
	}

	public JSONObject toJson() {
		return json;
	}
}
