/*
 * Static helpers that convert between org.json values and app objects. Most parse methods run the
 * shared parseList loop with a constructor reference, so a single bad element throws and no
 * partial list is returned; parseAreaList reads plain strings instead. In the other direction,
 * maps and lists of saved ChatUser, Contact or HeaderItem objects are wrapped back into JSON.
 */
package com.sollelix.sollelix.data;

import com.sollelix.sollelix.model.GiftItem;
import com.sollelix.sollelix.model.LoveShowItem;
import com.sollelix.sollelix.model.MineBodyshowItem;
import com.sollelix.sollelix.model.PrivatePhotoItem;
import com.sollelix.sollelix.model.ProfileRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON arrays into item lists, and saved items back into JSON.
 */
public class JsonUtil {

	/**
	 * Lets parseList take a constructor reference such as Member::new, whose constructor may throw
	 * JSONException.
	 */
	private interface ItemReader {
		Object read(JSONObject json) throws JSONException;
	}

	private static ArrayList parseList(JSONArray array, ItemReader reader) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws if an element is missing or is not an object, which ends the
			// loop without returning the items read so far.
			list.add(reader.read(array.getJSONObject(i)));
		}
		return list;
	}

	public static ArrayList parseUserList(JSONArray array) throws JSONException {
		return parseList(array, Member::new);
	}

	public static ArrayList parseMemberList(JSONArray array) throws JSONException {
		return parseList(array, Member::new);
	}

	public static ArrayList parseBodyShowList(JSONArray array) throws JSONException {
		return parseList(array, MineBodyshowItem::new);
	}

	public static ArrayList parseGiftList(JSONArray array) throws JSONException {
		return parseList(array, GiftItem::new);
	}

	public static ArrayList parseNoticeList(JSONArray array) throws JSONException {
		return parseList(array, HeaderItem::new);
	}

	public static ArrayList parseFeedList(JSONArray array) throws JSONException {
		return parseList(array, LoveShowItem::new);
	}

	public static ArrayList parsePrivatePhotoList(JSONArray array) throws JSONException {
		return parseList(array, PrivatePhotoItem::new);
	}

	public static ArrayList parseProfileList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	/**
	 * The video, audio, info, lucky draw and rank variants below all build ProfileRecord items, so
	 * they parse identically.
	 */
	public static ArrayList parseVideoprofileList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	public static ArrayList parseAudioprofileList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	public static ArrayList parseInfoprofileList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	public static ArrayList parseLuckydrawList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	public static ArrayList parseRankprofileList(JSONArray array) throws JSONException {
		return parseList(array, ProfileRecord::new);
	}

	public static ArrayList parseAreaList(JSONArray array) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			// Area entries are kept as plain strings rather than wrapped objects.
			list.add(array.getString(i));
		}
		return list;
	}

	public static JSONObject toJsonObject(Map map) throws JSONException {
		JSONObject json = new JSONObject();
		for (Object key : map.keySet()) {
			// Each value goes through toJson, so every map value must be one of the three
			// supported types; each key is turned into a string with toString.
			json.put(key.toString(), toJson(map.get(key)));
		}
		return json;
	}

	public static JSONArray toJsonArray(List list) {
		JSONArray array = new JSONArray();
		for (Object item : list) {
			array.put(toJson(item));
		}
		return array;
	}

	/**
	 * Anything that is neither a ChatUser nor a Contact is cast to HeaderItem, so any other type
	 * raises ClassCastException.
	 */
	private static JSONObject toJson(Object item) {
		if (item instanceof ChatUser) {
			return ((ChatUser) item).toJson();
		} else if (item instanceof Contact) {
			return ((Contact) item).toJson();
		}
		return ((HeaderItem) item).toJson();
	}
}
