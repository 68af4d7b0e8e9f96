package com.sollelix.sollelix.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of a chat history; kept as the JSON it was saved as.
 */
public class Contact {

	private final JSONObject json;

	public Contact(JSONObject json) {
		this.json = json;
	}

	public long getId() {
		return json.optLong(JsonKeys.ID.toString());
	}

	public void setRead(boolean read) throws JSONException {
		json.put(JsonKeys.READ.toString(), read);
	}

	public JSONObject toJson() {
		return json;
	}
}
