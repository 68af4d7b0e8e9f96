package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.util.Preferences;
import com.lcr2.dating.R;

/**
 * Reads the server's base URL from the settings, with the default from the resources.
 */
public class DataSourceFactory {

	public static final String SERVER_URL = "server_url";

	public static DataSource getDataSource() {
		return new DataSource(Preferences.getString(SERVER_URL,
				SolleLixApplication.getAppContext().getResources().getString(R.string.server_url)));
	}
}
