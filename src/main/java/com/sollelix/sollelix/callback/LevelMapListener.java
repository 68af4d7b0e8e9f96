/*
 * Volley success listener that turns the keys "1", "2" and "3" of a JSONObject response into a map
 * from level number to LevelRecord and passes it to a LevelMapSink. Each key is checked
 * separately, so levels may be missing from the result.
 */
package com.sollelix.sollelix.callback;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.sollelix.sollelix.model.LevelRecord;

import org.json.JSONException;
import org.json.JSONObject;

class LevelMapListener implements Response.Listener {
    final ApiClient2 owner;
    final LevelMapSink target;
    LevelMapListener(ApiClient2 owner, LevelMapSink target) {
        this.owner = owner;
        this.target = target;
    }
    /**
     * Silences the Android lint hint that suggests SparseArray in place of a HashMap with Integer
     * keys.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    public void onResponse(Object response) {
        parseLevelMap((JSONObject) response);
    }
	@SuppressLint("UseSparseArrays")
    public void parseLevelMap(JSONObject object) {
        // Holds at most three entries, keyed 1 to 3. For a response {"1":{...},"3":{...}} it ends
        // up with keys 1 and 3 only.
        Map<Integer, LevelRecord> levels = new HashMap<>();

        // A missing or JSON null key skips that level. Each level has its own try, so a
        // JSONException from one LevelRecord drops only that level and the others still load.
        if (!object.isNull("1")) {
            LevelRecord levelRecord;
            try {
                levelRecord = new LevelRecord(object.optJSONObject("1"));
                levels.put(1, levelRecord);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!object.isNull("2")) {
            LevelRecord levelRecord;
            try {
                levelRecord = new LevelRecord(object.optJSONObject("2"));
                levels.put(2, levelRecord);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!object.isNull("3")) {
            LevelRecord levelRecord;
            try {
                levelRecord = new LevelRecord(object.optJSONObject("3"));
                levels.put(3, levelRecord);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached even when no level was parsed, in which case the sink gets an empty map.
        this.target.onResult(levels);
    }
}
