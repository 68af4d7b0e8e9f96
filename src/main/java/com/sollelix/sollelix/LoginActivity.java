/*
 * Shows the sign-in form and, on each button tap, sends the account and password to the login
 * call; LoginResultListener then acts on the answer.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.model.ExtraKey;
import com.lcr2.dating.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: signs in with an account and a password.
 */
public class LoginActivity extends Activity {

	EditText accountText;
	EditText passwordText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		accountText = (EditText) findViewById(R.id.account);
		passwordText = (EditText) findViewById(R.id.password);
		findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The fields are read at tap time, so whatever is typed then is sent, empty text
				// included.
				Map params = new HashMap();
				params.put(ExtraKey.ACCOUNT.toString(), accountText.getText().toString());
				params.put(ExtraKey.PASSWORD.toString(), passwordText.getText().toString());
				// The listener holds this activity so it can open the main screen and close this
				// one.
				new ApiClient2(DataSourceFactory.getDataSource()).login(params, LoginActivity.this, new LoginResultListener(LoginActivity.this));
			}
		});
	}
}
