package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONObject;

/**
 * A body show: its picture and, for a video, the video's address.
 */
public class MineBodyshowItem {

	private final JSONObject json;

	public MineBodyshowItem(JSONObject json) {
		this.json = json;
	}

	public String getImageUrl() {
		return json.optString(JsonKeys.IMAGEURL.toString());
	}

	public String getVideoUrl() {
		return json.optString(JsonKeys.VIDEOURL.toString());
	}
}
