/*
 * A click opens a password dialog titled with the modify-password string, and the dialog's result
 * goes to a PasswordModifyCall built from this listener.
 */
package com.sollelix.sollelix;

import android.view.View;

import com.sollelix.sollelix.customview.PasswordDialog;
import com.lcr2.dating.R;

class ModifyPasswordClick implements View.OnClickListener{
	final SettingActivity activity; 
	ModifyPasswordClick(SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		PasswordDialog dialog = new PasswordDialog();
		dialog.show(activity, activity.getResources().getString(R.string.setting_modify_password), new PasswordModifyCall(this));

	}
	
}
