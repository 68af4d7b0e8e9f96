/*
 * Stops the test server, sends a feed request and checks that the failure reaches the listener's
 * onError and ends in the request_failed toast.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.callback.FeedListListener;
import com.lcr2.dating.R;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApiFailureTest extends ServerTest {

	@Test
	public void aRequestToAStoppedServerReachesOnErrorAndTellsTheUser() {
		server.stop();
		final VolleyError[] failure = new VolleyError[1];
		new ApiClient2(DataSourceFactory.getDataSource()).feedList(new HashMap(), context(), new FeedListListener() {
			@Override
			public void onListLoaded(List list) {
			}

			@Override
			public void onError(VolleyError error, Context context) {
				failure[0] = error;
				// Passing the error on to the inherited onError keeps the default handling, which
				// the toast assertion checks.
				super.onError(error, context);
			}
		});
		// Waits up to 15 seconds for the failed connection to be reported.
		MainLooperWait.until(() -> failure[0] != null, 15000);
		assertEquals(context().getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
	}
}
