package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.util.DateUtil;

import org.json.JSONObject;

import java.util.Date;

/**
 * A love show of the feed: a couple's icons, a title, its text and when it was posted.
 */
public class LoveShowItem {

	private final JSONObject json;
	private final Date time;

	public LoveShowItem(JSONObject json) {
		this.json = json;
		this.time = DateUtil.parseDateString(json.optString(JsonKeys.TIME.toString()));
	}

	public String getBoyIconUrl() {
		return json.optString(JsonKeys.BOYICON.toString());
	}

	public String getGirlIconUrl() {
		return json.optString(JsonKeys.GIRLICON.toString());
	}

	public String getTitle() {
		return json.optString(JsonKeys.TITLE.toString());
	}

	public String getContent() {
		return json.optString(JsonKeys.CONTENT.toString());
	}

	public Date getTime() {
		return time;
	}
}
