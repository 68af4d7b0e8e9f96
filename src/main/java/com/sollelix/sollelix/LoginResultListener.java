/*
 * Handles the login answer for LoginActivity: on success it stores the member, clears the
 * logged-out flag and switches to the main screen.
 */
package com.sollelix.sollelix;

import android.content.Intent;
import android.widget.Toast;

import com.sollelix.sollelix.callback.LoginListener;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.operation.LoginPrefs;

/**
 * On sign-in, keeps the member and opens the main screen; otherwise shows the server's message.
 */
class LoginResultListener extends LoginListener {
	final LoginActivity activity;

	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginResult(boolean success, String msg, Member member, boolean showBatchHiAlert) {
		if (success) {
			UserManager.getInstance().setMember(member);
			LoginPrefs.setLoggedOut(false, SolleLixApplication.getAppContext());
			activity.startActivity(new Intent(activity, MainActivity.class));
			// Closing the login screen keeps Back from returning to it.
			activity.finish();
		} else {
			// On failure the activity stays open so the member can try again.
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}
}
