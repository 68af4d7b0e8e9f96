/*
 * Drives the app by hand in Robolectric. It stores the server address, opens the login screen and
 * signs in with the account and password given as system properties or their defaults. It then
 * opens the main screen with the intent that the login started. After each screen it prints every
 * visible text view, depth first; a refused sign-in prints the latest toast and stops.
 */
package com.sollelix.sollelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelix.sollelix.callback.DataSourceFactory;
import com.lcr2.dating.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, run by the README's start command (not part of the test run): Robolectric hosts the
 * app against the server stand-in at -Dserver.url, opens the launcher screen, signs in with
 * -Daccount/-Dpassword and opens the main screen, reporting what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// Written before either activity is built; with no server.url property, the local address
		// on port 8080 is used.
		RuntimeEnvironment.getApplication().getSharedPreferences("sollelix", Context.MODE_PRIVATE).edit()
				.putString(DataSourceFactory.SERVER_URL, System.getProperty("server.url", "http://localhost:8080/")).commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		report("Launcher screen", login);
		login.accountText.setText(System.getProperty("account", "alex"));
		login.passwordText.setText(System.getProperty("password", "alex123"));
		login.findViewById(R.id.login_button).performClick();
		// Waits up to ten seconds for either an activity start or any toast; peeking leaves the
		// intent queued for the next line to take.
		MainLooperWait.until(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null, 10000);
		Intent next = shadowOf(login).getNextStartedActivity();
		if (next == null) {
			System.out.println("Sign-in refused: " + ShadowToast.getTextOfLatestToast());
			return;
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		GalleryFragment gallery = (GalleryFragment) main.getFragmentManager().findFragmentById(R.id.container);
		// The main screen is reported only once the gallery fragment has an adapter.
		MainLooperWait.until(() -> gallery.adapter != null, 10000);
		report("Main screen", main);
	}

	private static void report(String title, Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Measures and lays out the whole window at a fixed 480 by 800 pixels before printing.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")");
		print(root);
	}

	private static void print(View view) {
		// A hidden or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text shows its hint in brackets, and prints as [null] when there is no
			// hint; newlines become spaces so each view fills one line.
			String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
			System.out.println("  " + view.getClass().getSimpleName() + ": " + shown.replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
