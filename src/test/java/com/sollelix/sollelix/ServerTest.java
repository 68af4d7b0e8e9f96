/*
 * Shared setup for the tests that talk to a StubServer over HTTP. The server starts before the
 * class and stops after it; before each test its base URL is written to the sollelix preferences
 * under DataSourceFactory.SERVER_URL, and after each test the current member is cleared and
 * ImageLoader is destroyed so neither carries over. signIn gives subclasses a signed-in member
 * through the same login request the app makes.
 */
package com.sollelix.sollelix;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.callback.LoginListener;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.model.ExtraKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/**
 * Base of the tests that run the app against the server stand-in: one server per test class, on a
 * free port, which the app's server setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system pick a free port; getBaseUrl then gives the address to use.
		server = StubServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		// commit writes synchronously, so the setting is in place before the test's first request.
		context().getSharedPreferences("sollelix", Context.MODE_PRIVATE).edit()
				.putString(DataSourceFactory.SERVER_URL, server.getBaseUrl()).commit();
	}

	@After
	public void forgetSignIn() {
		UserManager.getInstance().setMember(null);
		// Destroying ImageLoader stops its work so that an image load from one test cannot land in
		// the next.
		ImageLoader.getInstance().destroy();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Signs in through the app's login request, as LoginActivity does, and returns the member. */
	protected static Member signIn(String account, String password) {
		// The login result arrives later through the callback, so it is passed out in an
		// AtomicReference and the test polls for it.
		final AtomicReference<Member> member = new AtomicReference<Member>();
		Map params = new HashMap();
		params.put(ExtraKey.ACCOUNT.toString(), account);
		params.put(ExtraKey.PASSWORD.toString(), password);
		new ApiClient2(DataSourceFactory.getDataSource()).login(params, context(), new LoginListener() {
			@Override
			public void onLoginResult(boolean success, String msg, Member signedIn, boolean showBatchHiAlert) {
				member.set(signedIn);
			}
		});
		// A failed login leaves the reference null, so the wait runs to its 10 second limit.
		MainLooperWait.until(() -> member.get() != null, 10000);
		// Makes the member current for any screen started afterwards.
		UserManager.getInstance().setMember(member.get());
		return member.get();
	}
}
