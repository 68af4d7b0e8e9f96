/*
 * Wires two buttons: one sends a logout request answered by LogoutCallback, and the other starts
 * the password change through ModifyPasswordClick.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import java.util.HashMap;

/**
 * Settings: sign out, change the password.
 */
public class SettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		findViewById(R.id.logout_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ApiClient2(DataSourceFactory.getDataSource()).logout(new HashMap(), SettingActivity.this, new LogoutCallback(SettingActivity.this));
			}
		});
		// PasswordModifyCall reaches this activity through the click and uses it as the request's
		// context.
		findViewById(R.id.modify_password_button).setOnClickListener(new ModifyPasswordClick(this));
	}
}
