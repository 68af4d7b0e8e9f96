/*
 * Handles a login reply object in a fixed order: the Cookie value is saved first, the AREA list is
 * parsed and written to the application's area cache, and only then is success decided. A
 * LOGIN_RESULT entry means failure and sends its MSG text; otherwise the MEMBER object, if
 * present, becomes a Member and its SHOWBATCHHIALERT flag is read.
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

class LoginCallback implements Response.Listener {
    final ApiClient2 api;
    final LoginListener listener;

    LoginCallback(ApiClient2 api, LoginListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        // Saved on every reply, failed logins included; optString gives an empty string when
        // Cookie is absent.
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
        // The cache is overwritten even on failure, with an empty list when AREA is missing or
        // unparseable.
        SolleLixApplication.getAreaCache().setAreas(areaList);
        Member member = null;
        // a LOGIN_RESULT entry marks a failed login
        if (!jsonObject.isNull(JsonKeys.LOGIN_RESULT.toString())) {
            String msg = jsonObject.optString(JsonKeys.MSG.toString());
            listener.onLoginResult(false, msg, null, false);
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
            // Success is reported even with a null member, e.g. when MEMBER is absent or new
            // Member throws; the alert flag then stays false.
            listener.onLoginResult(true, null,  member, isShowBatchHiAlert);
        }
    }
}
