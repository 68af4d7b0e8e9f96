/*
 * Keeps a JSON array of Contact records for each owner and peer pair in the "sollelix" preferences
 * under "history_<ownerId>_<peerId>". Every write is a read-modify-write: loadHistory parses the
 * array, the list is changed in memory, and JsonUtil.toJsonArray serializes the whole list back.
 */
package com.sollelix.sollelix.operation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.data.Contact;
import com.sollelix.sollelix.data.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryStore {
	
	public static List loadHistory(Context ctx, long ownerId, long peerId) throws JSONException {
			List historyList = new ArrayList();						
			SharedPreferences prefs = ctx.getSharedPreferences(MAIN_PREFS, ctx.MODE_PRIVATE);
			String json = prefs.getString(HISTORY_PREFS + "_" + ownerId +"_"+ peerId, "");
			if(json != null && !json.isEmpty()) {
				JSONArray histArr = new JSONArray(json);				
				for(int i=0; i<histArr.length(); i++) {
					 Contact  history = new Contact(histArr.optJSONObject(i));
					 historyList.add(history);
				}		
			}
		return historyList;
	}
	
	public static void markAllRead(long ownerId, long peerId, Context context) throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("sollelix", Context.MODE_PRIVATE);
		List msgs = loadHistory(context, ownerId, peerId);
		// Nothing is written when the history is empty, so no key is created for a pair with no
		// messages.
		if(msgs != null && msgs.size() > 0) {
			for(int i=0; i<msgs.size(); i++)
				((Contact)msgs.get(i)).setRead(true);
			JSONArray contacts = JsonUtil.toJsonArray(msgs);
			prefs.edit().putString(HISTORY_PREFS + "_" + ownerId+"_"+peerId, contacts.toString()).commit();
		}
	}
	
	
	public static void saveHistoryItem(Contact history, Context ctx, long ownerId, long peerId) throws JSONException {			
			SharedPreferences prefs = ctx.getSharedPreferences(MAIN_PREFS, ctx.MODE_PRIVATE);
			List historyList = loadHistory(ctx, ownerId, peerId);			
			Iterator<Contact>  iter = historyList.iterator();
			// The if has no braces and guards only the while loop. When ownerId differs from the
			// current user, any stored item with the same id is removed so the new one replaces
			// it. When they match, items with equal ids are all kept.
			if(ownerId != SolleLixApplication.getAccount().getUserId())
			while(iter.hasNext()) {
				Contact ahist = iter.next();
				if(ahist.getId() == history.getId()) {
					iter.remove();
				}
			}		
			// The item is always appended at the end, so a replaced item moves from its old
			// position to the last one.
			historyList.add(history);
			
			JSONArray contacts = JsonUtil.toJsonArray(historyList);
			prefs.edit().putString(HISTORY_PREFS + "_" + ownerId+"_"+peerId, contacts.toString()).commit();
	}
	
	private static final String MAIN_PREFS = "sollelix";
	public static final String HISTORY_PREFS = "history";	
}
