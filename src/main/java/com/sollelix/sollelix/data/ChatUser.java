package com.sollelix.sollelix.data;

import org.json.JSONObject;

/**
 * A member the user chats with; kept as the JSON it was saved as.
 */
public class ChatUser {

	private final JSONObject json;

	public ChatUser(JSONObject json) {
		this.json = json;
	}

	public long getId() {
		return json.optLong(JsonKeys.ID.toString());
	}

	public boolean isHidden() {
		return json.optBoolean(JsonKeys.HIDDEN.toString());
	}

	public JSONObject toJson() {
		return json;
	}
}
