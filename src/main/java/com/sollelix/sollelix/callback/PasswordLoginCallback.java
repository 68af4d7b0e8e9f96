/*
 * Processes a password login reply the same way as LoginCallback, saving the cookie, refreshing
 * the area cache and deciding success from LOGIN_RESULT, but also returns a PASSWORD string to the
 * listener on success. Every response ends in exactly one onLoginResult call with five arguments.
 */
package com.sollelix.sollelix.callback;

import com.android.volley.Response;
import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.data.JsonUtil;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.operation.CookieStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordLoginCallback implements Response.Listener {
    final ApiClient2 api;
    final PasswordLoginListener listener;

    PasswordLoginCallback(ApiClient2 api, PasswordLoginListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        // Runs before any success check, so failed logins also overwrite the stored cookie, with
        // an empty string when Cookie is missing.
        CookieStore.saveCookie(jsonObject.optString("Cookie"), SolleLixApplication
                .getAppContext());
        boolean isShowBatchHiAlert = false;
        ArrayList areaList = new ArrayList();
        if (!jsonObject.isNull(JsonKeys.AREA.toString())) {
            try {
                areaList = JsonUtil.parseAreaList(jsonObject.optJSONArray(JsonKeys.AREA.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The area cache is replaced on both outcomes; AREA missing or a parse error stores an
        // empty list.
        SolleLixApplication.getAreaCache().setAreas(areaList);
        Member member = null;
        // a LOGIN_RESULT entry marks a failed login
        if (!jsonObject.isNull(JsonKeys.LOGIN_RESULT.toString())) {
            String msg = jsonObject.optString(JsonKeys.MSG.toString());
            // Failure passes null for member and password and false for the alert flag.
            listener.onLoginResult(false, msg, null, false, null);
        } else {
            if (jsonObject.isNull(JsonKeys.LOGIN_RESULT.toString())
                    && !jsonObject.isNull(JsonKeys.MEMBER.toString())) {
                try {
                    JSONObject memberObject = jsonObject
                            .optJSONObject(JsonKeys.MEMBER.toString());
                    member = new Member(memberObject);
                    if (!memberObject.isNull(JsonKeys.SHOWBATCHHIALERT
                            .toString())) {
                        isShowBatchHiAlert = memberObject
                                .optBoolean(JsonKeys.SHOWBATCHHIALERT.toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Defaults to an empty string, not null, when PASSWORD is absent or JSON null.
            String password = "";
            if (!jsonObject.isNull(JsonKeys.PASSWORD.toString())) {
               password = jsonObject.optString(JsonKeys.PASSWORD.toString());
            }
            // Member can be null here, e.g. MEMBER absent or the Member constructor throwing,
            // while success is still true.
            listener.onLoginResult(true, null,  member, isShowBatchHiAlert, password);
        }
    }
}
