package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.util.DateUtil;

import org.json.JSONObject;

import java.util.Date;

/**
 * A blessing left on a love show: who wrote it, when, and the words.
 */
public class BlessItem {

	private final JSONObject json;
	private final Date time;

	public BlessItem(JSONObject json) {
		this.json = json;
		this.time = DateUtil.parseDateString(json.optString(JsonKeys.TIME.toString()));
	}

	public String getName() {
		return json.optString(JsonKeys.NICKNAME.toString());
	}

	public String getComment() {
		return json.optString(JsonKeys.COMMENT.toString());
	}

	public Date getTime() {
		return time;
	}
}
