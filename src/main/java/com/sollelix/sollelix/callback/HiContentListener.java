/*
 * Volley success listener that reads the HICONTENT string from a JSONObject response and reports
 * it through ResultCallback.onResult(success, content).
 */
package com.sollelix.sollelix.callback;

import static com.sollelix.sollelix.data.JsonKeys.HICONTENT;

import com.android.volley.Response;

import org.json.JSONObject;

class HiContentListener implements Response.Listener {
    final ApiClient2 owner;
    final ResultCallback target;
    HiContentListener(ApiClient2 owner, ResultCallback target) {
        this.owner = owner;
        this.target = target;
    }
    @Override
    public void onResponse(Object response) {
        parseHiContent((JSONObject) response);
    }
    public void parseHiContent(JSONObject object) {
        // Nothing on this path sets it to false, so each parsed response is reported with success
        // true.
        boolean success = true;
        // If HICONTENT is missing or JSON null, the callback gets this empty string.
        String content = "";
        if(!object.isNull(HICONTENT.toString())){
            content =  object.optString(HICONTENT.toString());
        }
        this.target.onResult(success, content);
    }
}
