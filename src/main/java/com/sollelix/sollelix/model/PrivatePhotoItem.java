/*
 * Copies the image address out of the JSON once, at construction; a missing IMAGEURL gives an
 * empty string.
 */
package com.sollelix.sollelix.model;

import com.sollelix.sollelix.data.JsonKeys;

import org.json.JSONObject;

/**
 * One of the member's private photos.
 */
public class PrivatePhotoItem implements Cloneable {

	private String imageUrl;

	public PrivatePhotoItem(JSONObject json) {
		imageUrl = json.optString(JsonKeys.IMAGEURL.toString());
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Shallow copy; the class is Cloneable, so the exception cannot occur.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
