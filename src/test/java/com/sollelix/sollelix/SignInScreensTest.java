/*
 * Tests the sign-in flows under Robolectric against the StubServer: login from LoginActivity, and
 * logout and password change from SettingActivity. Server replies arrive asynchronously, so
 * toastAfter counts the toasts shown before an action and polls the main looper until a new one
 * appears, then returns its text; both the server's error messages and the app's success strings
 * are checked this way. prefs reads the sollelix preferences, where the logged_out flag is kept.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lcr2.dating.R;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.operation.CookieStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInScreensTest extends ServerTest {

	private static String toastAfter(Runnable action) {
		// Comparing counts rather than the latest text still works when the same message was shown
		// before.
		int shown = ShadowToast.shownToastCount();
		action.run();
		MainLooperWait.until(() -> ShadowToast.shownToastCount() > shown, 10000);
		return ShadowToast.getTextOfLatestToast();
	}

	private static SharedPreferences prefs() {
		return context().getSharedPreferences("sollelix", Context.MODE_PRIVATE);
	}

	private static SettingActivity setting() {
		return Robolectric.buildActivity(SettingActivity.class, new Intent(context(), SettingActivity.class)).setup().get();
	}

	@Test
	public void loginStoresTheMemberAndOpensMainOrShowsTheServersMessage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context(), LoginActivity.class)).setup().get();
		login.accountText.setText("alex");
		login.passwordText.setText("wrong");
		assertEquals("Wrong account or password", toastAfter(() -> login.findViewById(R.id.login_button).performClick()));
		assertNull(UserManager.getInstance().getCurrentUser());
		assertNull(shadowOf(login).getNextStartedActivity());
		// The flag is set beforehand so the success path can be seen to clear it.
		prefs().edit().putBoolean("logged_out", true).commit();
		login.passwordText.setText("alex123");
		login.findViewById(R.id.login_button).performClick();
		// peekNextStartedActivity leaves the intent in the queue for the getNextStartedActivity
		// call below.
		MainLooperWait.until(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1001, UserManager.getInstance().getCurrentUser().getUserId());
		assertFalse(prefs().getBoolean("logged_out", true));
		assertTrue(login.isFinishing());
	}

	@Test
	public void logoutEndsTheSessionAndOpensLoginAndAFailureShowsTheServersMessage() {
		signIn("alex", "alex123");
		// The session cookie is kept so it can be restored after logout.
		String cookie = CookieStore.getCookie(context());
		assertTrue(cookie.startsWith("SESSION="));
		SettingActivity setting = setting();
		assertEquals(context().getString(R.string.setting_logout_suc), toastAfter(() -> setting.findViewById(R.id.logout_button).performClick()));
		Intent login = shadowOf(setting).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, login.getIntExtra("WAY", 0));
		assertNull(UserManager.getInstance().getCurrentUser());
		// Logout must leave the stored cookie as an empty string.
		assertEquals("", CookieStore.getCookie(context()));
		assertTrue(prefs().getBoolean("logged_out", false));
		CookieStore.saveCookie(cookie, context()); // the session the server has ended
		// With the ended session the server answers with its error message, and no screen is
		// started.
		assertEquals("Not signed in", toastAfter(() -> setting.findViewById(R.id.logout_button).performClick()));
		assertNull(shadowOf(setting).getNextStartedActivity());
	}

	@Test
	public void changingThePasswordStoresTheReturnedMemberAndBroadcastsRefresh() {
		Member before = signIn("ben", "ben123");
		SettingActivity setting = setting();
		assertEquals("Wrong password", changePassword(setting, "wrong", "ben456"));
		// A rejected change keeps the very same Member object and sends no refresh.
		assertSame(before, UserManager.getInstance().getCurrentUser());
		assertEquals(0, refreshes());
		assertEquals(context().getString(R.string.setting_modify_suc), changePassword(setting, "ben123", "ben456"));
		Member after = UserManager.getInstance().getCurrentUser();
		// A successful change swaps in a new Member object for the same user 1003 and sends one
		// refresh; signing in with the new password then shows the server kept it.
		assertNotSame(before, after);
		assertEquals(1003, after.getUserId());
		assertEquals(1, refreshes());
		assertEquals(1003, signIn("ben", "ben456").getUserId());
	}

	private static long refreshes() {
		// Counts the REFRESH broadcasts sent so far in the test.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> "com.sollelix.sollelix.REFRESH".equals(i.getAction())).count();
	}

	private static String changePassword(SettingActivity setting, String oldPassword, String newPassword) {
		// The button opens a dialog whose positive button submits the change; the newest dialog is
		// read back through ShadowAlertDialog.
		setting.findViewById(R.id.modify_password_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.old_password)).setText(oldPassword);
		((EditText) dialog.findViewById(R.id.new_password)).setText(newPassword);
		return toastAfter(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
	}
}
