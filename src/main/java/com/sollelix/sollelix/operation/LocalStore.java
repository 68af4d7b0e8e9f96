/*
 * Keeps the signed-in member's notices as one JSON array string in the "sollelix" preferences,
 * under a key that ends with that member's user id, so each account has its own list. Every method
 * reads the whole array, changes it in memory and writes it back with a blocking commit, so each
 * call works on the array as last committed.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.data.HeaderItem;
import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.data.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in member's saved notices, which the header store pages through.
 */
public class LocalStore {

	/**
	 * Uses the application context, so callers pass none; a stored string that is not a JSON array
	 * gives an empty list instead of an exception.
	 */
	public List<HeaderItem> getItems() {
		try {
			return loadNotices(SolleLixApplication.getAppContext());
		} catch (JSONException e) {
			e.printStackTrace();
			return new ArrayList<HeaderItem>();
		}
	}

	public static List<HeaderItem> loadNotices(Context context) throws JSONException {
		List<HeaderItem> list = new ArrayList<HeaderItem>();
		JSONArray notices = readNotices(context);
		for (int i = 0; i < notices.length(); i++) {
			list.add(new HeaderItem(notices.getJSONObject(i)));
		}
		return list;
	}

	public static void saveNotices(List<HeaderItem> notices, Context context) {
		writeNotices(JsonUtil.toJsonArray(notices), context);
	}

	/**
	 * Sets READ on every notice whose TYPE matches; the array is written back even when none
	 * matched.
	 */
	public static void markRead(boolean read, Context context, int type) {
		try {
			JSONArray notices = readNotices(context);
			for (int i = 0; i < notices.length(); i++) {
				JSONObject notice = notices.getJSONObject(i);
				if (notice.optInt(JsonKeys.TYPE.toString()) == type) {
					notice.put(JsonKeys.READ.toString(), read);
				}
			}
			writeNotices(notices, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A notice is kept unless both its ID and its TYPE match, so a notice with the same id but
	 * another type stays.
	 */
	public static void removeNotice(long id, Context context, int type) throws JSONException {
		JSONArray notices = readNotices(context);
		JSONArray kept = new JSONArray();
		for (int i = 0; i < notices.length(); i++) {
			JSONObject notice = notices.getJSONObject(i);
			if (notice.optLong(JsonKeys.ID.toString()) != id || notice.optInt(JsonKeys.TYPE.toString()) != type) {
				kept.put(notice);
			}
		}
		writeNotices(kept, context);
	}

	private static JSONArray readNotices(Context context) throws JSONException {
		// With nothing stored, the default "[]" yields an empty array.
		return new JSONArray(prefs(context).getString(key(), "[]"));
	}

	private static void writeNotices(JSONArray notices, Context context) {
		prefs(context).edit().putString(key(), notices.toString()).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(MAIN_PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * For user id 1001 the key is "notices_1001".
	 */
	private static String key() {
		return NOTICE_PREFS + "_" + SolleLixApplication.getAccount().getUserId();
	}

	private static final String MAIN_PREFS = "sollelix";
	public static final String NOTICE_PREFS = "notices";
}
