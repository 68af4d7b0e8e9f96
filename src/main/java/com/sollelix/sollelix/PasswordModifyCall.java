/*
 * Turns the dialog's two passwords into a modify-password request.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.customview.PasswordDialog;
import com.sollelix.sollelix.model.ExtraKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the passwords from the dialog as a change-password request.
 */
class PasswordModifyCall implements PasswordDialog.OnPasswordListener {
	final ModifyPasswordClick click;

	PasswordModifyCall(ModifyPasswordClick click) {
		this.click = click;
	}

	@Override
	public void onPassword(String oldPassword, String newPassword) {
		Map params = new HashMap();
		// The old password goes under the same PASSWORD key that login uses, and the new one goes
		// under NEWPASSWORD.
		params.put(ExtraKey.PASSWORD.toString(), oldPassword);
		params.put(ExtraKey.NEWPASSWORD.toString(), newPassword);
		// The settings activity held by the click is both the request's context and the callback's
		// target.
		new ApiClient2(DataSourceFactory.getDataSource()).modifyPassword(params, click.activity, new ModifyResultCallback(click.activity));
	}
}
