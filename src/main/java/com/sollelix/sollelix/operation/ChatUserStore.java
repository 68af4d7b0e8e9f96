/*
 * Stores chat user records as one JSON object per account and current user pair in the "sollelix"
 * preferences, keyed by each user's id as a string. The save methods read the whole map through
 * getChatUserMap, merge in new records, serialize with JsonUtil.toJsonObject and write the full
 * string back, so each save rewrites every stored user. The two load methods parse the same string
 * into a list, one of them dropping hidden records. Every method builds the key
 * "chatuserinfo_<account>_<userId>", so the account argument and the logged-in user together pick
 * the record set.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.data.ChatUser;
import com.sollelix.sollelix.data.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatUserStore {
	
	public static Map getChatUserMap(Context ctx, int account) throws JSONException {
			Map userMap = new HashMap();						
			SharedPreferences prefs = ctx.getSharedPreferences(MAIN_PREFS, ctx.MODE_PRIVATE);
			// A missing key returns "", giving an empty map; malformed JSON throws JSONException
			// to the caller.
			String json = prefs.getString(CHAT_USER_PREFS + "_" + account +"_"+ SolleLixApplication.getAccount().getUserId(), "");
			if(json != null && !json.isEmpty()) {
				JSONObject  loveObj = new JSONObject(json);
				Iterator<String> jkeys = loveObj.keys();
				while(jkeys.hasNext()) {
					 String key = jkeys.next();
					 // optJSONObject yields null for a value that is not a JSON object, and that
					 // null goes straight to the ChatUser constructor.
					 userMap.put(key, new ChatUser(loveObj.optJSONObject(key)));
				}		
			}
		return userMap;
	}
	
	
	public static void saveChatUser(ChatUser chatUser, Context ctx, int account) throws JSONException {			
			SharedPreferences prefs = ctx.getSharedPreferences(MAIN_PREFS, ctx.MODE_PRIVATE);
			Map userListMap = getChatUserMap(ctx, account);
			if(chatUser != null) {
				// A record with the same id overwrites the old one, so saving a user twice keeps
				// one entry with the latest data. A null chatUser still rewrites the stored map
				// unchanged.
				userListMap.put(chatUser.getId() + "", chatUser);
			}
			JSONObject serverObj = JsonUtil.toJsonObject(userListMap);
			if(serverObj != null)
				prefs.edit().putString(CHAT_USER_PREFS + "_" + account +"_"+SolleLixApplication.getAccount().getUserId(), serverObj.toString()).commit();
			else
				prefs.edit().putString(CHAT_USER_PREFS + "_" + account +"_"+SolleLixApplication.getAccount().getUserId(), "").commit();
	}
	
	public static void saveChatUsers(List chatUserList, Context ctx, int account) throws JSONException {			
		SharedPreferences prefs = ctx.getSharedPreferences(MAIN_PREFS, ctx.MODE_PRIVATE);
		Map userListMap = getChatUserMap(ctx, account);
		if(chatUserList !=null && chatUserList.size()>0) {
			for(int i=0; i<chatUserList.size(); i++) {
				// Later list items with the same id replace earlier ones, as the map keeps one
				// value per key.
				userListMap.put(((ChatUser)chatUserList.get(i)).getId() + "", chatUserList.get(i));
			}
		}
		JSONObject serverObj = JsonUtil.toJsonObject(userListMap);
		if(serverObj != null) {
			prefs.edit().putString(CHAT_USER_PREFS + "_" + account +"_" + SolleLixApplication.getAccount().getUserId() , serverObj.toString()).commit();
		} else {
			prefs.edit().putString(CHAT_USER_PREFS + "_" + account +"_" + SolleLixApplication.getAccount().getUserId() , "").commit();
		}		
	}
	
	public static List loadChatUserList(Context context, int account) throws JSONException {
        List list = new ArrayList();        
        SharedPreferences prefs = context.getSharedPreferences(MAIN_PREFS, context.MODE_PRIVATE);
		String json = prefs.getString(CHAT_USER_PREFS + "_" + account +"_" + SolleLixApplication.getAccount().getUserId(), "");
		if(json != null && !json.isEmpty()) {
			JSONObject  loveObj = new JSONObject(json);
			Iterator<String> jkeys = loveObj.keys();
			while(jkeys.hasNext()) {
				 String key = jkeys.next();
				 ChatUser user = new ChatUser(loveObj.optJSONObject(key));
				 // List order follows the JSONObject's key iteration, not the order in which users
				 // were saved.
				 list.add(user);
			}		
		}

        return list;
    }
	
	public static List loadVisibleChatUsers(Context context, int account) throws JSONException {
        List list = new ArrayList();        
        SharedPreferences prefs = context.getSharedPreferences(MAIN_PREFS, context.MODE_PRIVATE);
		String json = prefs.getString(CHAT_USER_PREFS + "_" + account +"_" + SolleLixApplication.getAccount().getUserId(), "");
		if(json != null && !json.isEmpty()) {
			JSONObject  loveObj = new JSONObject(json);
			Iterator<String> jkeys = loveObj.keys();
			while(jkeys.hasNext()) {
				 String key = jkeys.next();
				 ChatUser user = new ChatUser(loveObj.optJSONObject(key));
				 // Hidden users stay in storage; only this read leaves them out.
				 if(!user.isHidden())
					 list.add(user);
			}		
		}
        return list;
    }
	
	
	
	private static final String MAIN_PREFS = "sollelix";
	
	public static final String CHAT_USER_PREFS = "chatuserinfo";
}
