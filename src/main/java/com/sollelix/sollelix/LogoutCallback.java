/*
 * Finishes logout from the settings screen once the server answers. On success it clears the
 * current member and the stored cookies, records the logged-out state and opens the login screen
 * with WAY set to 1. On failure it only shows the returned text.
 */
package com.sollelix.sollelix;

import android.content.Intent;
import android.widget.Toast;

import com.sollelix.sollelix.callback.ResultCallback;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.operation.CookieStore;
import com.sollelix.sollelix.operation.LoginPrefs;
import com.lcr2.dating.R;

class LogoutCallback extends ResultCallback{
	final SettingActivity activity;
	LogoutCallback(SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResult(boolean success, String result) {
		if(success){
			Toast.makeText(activity, activity.getResources().getString(R.string.setting_logout_suc), Toast.LENGTH_LONG).show();
			UserManager.getInstance().setMember((Member) null);
			CookieStore.clearCookies("", SolleLixApplication.getAppContext());
			LoginPrefs.setLoggedOut(true, SolleLixApplication.getAppContext());
			Intent intent = new Intent(activity,LoginActivity.class);
			intent.putExtra("WAY", 1);
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
		}
	}

}
