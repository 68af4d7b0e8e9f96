/*
 * Copies a member's fields out of a server JSON object at construction. Only the user id is
 * required; the other fields fall back to their optString or optInt defaults. Instances offer only
 * getters and can be shallow-copied with clone.
 */
package com.sollelix.sollelix.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member as the server sends it; a response without a user id is no member.
 */
public class Member implements Cloneable {

	private long userId;
	private String nickname;
	private int gender;
	private int age;
	private String location;
	private String avatar;
	private int goldenCoins;
	private int charmValue;

	public Member(JSONObject json) throws JSONException {
		// getLong throws when the id is absent or not numeric, and PurchaseListener turns that
		// exception into a reported error.
		userId = json.getLong(JsonKeys.USERID.toString());
		nickname = json.optString(JsonKeys.NICKNAME.toString());
		gender = json.optInt(JsonKeys.GENDER.toString());
		age = json.optInt(JsonKeys.AGE.toString());
		location = json.optString(JsonKeys.LOCATION.toString());
		avatar = json.optString(JsonKeys.AVATAR.toString());
		goldenCoins = json.optInt(JsonKeys.GOLDENCOINS.toString());
		charmValue = json.optInt(JsonKeys.CHARMVALUE.toString());
	}

	public long getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public String getLocation() {
		return location;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getGoldenCoins() {
		return goldenCoins;
	}

	public int getCharmValue() {
		return charmValue;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen because the class implements Cloneable; the AssertionError only
			// satisfies the checked exception.
			throw new AssertionError(e);
		}
	}
}
