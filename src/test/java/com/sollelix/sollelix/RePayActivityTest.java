/*
 * Runs the repurchase screen end to end, with StoreBilling replaced by the scripted Store below
 * and purchases verified by the StubServer. Each case starts RePayActivity, waits until it
 * finishes, then checks the state text, the last toast, the member's coins and whether a REFRESH
 * broadcast was sent. The instance StoreBilling.get() returned when the test was constructed is
 * reinstalled after each test, so later tests see it again.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.lcr2.dating.R;
import com.sollelix.sollelix.data.UserManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stub.billing.StoreBilling;

public class RePayActivityTest extends ServerTest {
	final StoreBilling unpaid = StoreBilling.get();
	final Store store = new Store();

	static class Store extends StoreBilling {
		/**
		 * Value returned by isBillingSupported; it stays at its default 0 for a normal setup, and
		 * a test sets it to 3 to make setup fail.
		 */
		int supported;
		/**
		 * owned is what getPurchases reports; calls records each buy and consume in order so a
		 * test can check the sequence.
		 */
		final List<String> owned = new ArrayList<>(), calls = new ArrayList<>();

		static String data(String sku, String token) {
			// Builds purchase data as JSON with productId and purchaseToken fields.
			return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
		}

		public int isBillingSupported(String p) {
			return supported;
		}

		public List<String> getPurchases(String p) {
			return owned;
		}

		public String buy(String p, String sku, String type, String payload) {
			calls.add("buy");
			// Every buy returns the token new, so the consume that follows is recorded as "consume
			// new".
			return data(sku, "new");
		}

		public int consume(String p, String token) {
			calls.add("consume " + token);
			return RESULT_OK;
		}
	}

	@After
	public void restoreStore() {
		StoreBilling.install(unpaid);
	}

	RePayActivity run() {
		RePayActivity a = Robolectric.buildActivity(RePayActivity.class).setup().get();
		// The flow ends by finishing the activity; this allows it up to 15 seconds.
		MainLooperWait.until(a::isFinishing, 15000);
		return a;
	}

	String state(RePayActivity a) {
		return ((TextView) a.findViewById(R.id.state)).getText().toString();
	}

	boolean refreshed() {
		// Scans every broadcast the application sent during the test.
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.sollelix.sollelix.REFRESH".equals(i.getAction())) return true;
		return false;
	}

	@Test
	public void anUnpaidPurchaseEndsInTheFailurePath() {
		signIn("alex", "alex123");
		RePayActivity a = run();
		// Without a paying store the order is still created and billing still sets up, but the
		// purchase fails and nothing is refreshed.
		assertNotNull(a.order);
		assertTrue(a.iabReady);
		assertEquals(context().getString(R.string.pay_fail), state(a));
		assertEquals(context().getString(R.string.pay_info3), ShadowToast.getTextOfLatestToast());
		assertFalse(refreshed());
	}

	void assertPaid(String account, String password, String... calls) {
		// Coins are read at sign-in so that the check below can require exactly 100 more after
		// verification.
		int before = signIn(account, password).getGoldenCoins();
		StoreBilling.install(store);
		RePayActivity a = run();
		assertEquals(Arrays.asList(calls), store.calls);
		assertEquals(before + 100, UserManager.getInstance().getCurrentUser().getGoldenCoins());
		assertEquals(context().getString(R.string.pay_success), state(a));
		assertEquals("Purchase verified", ShadowToast.getTextOfLatestToast());
		assertTrue(refreshed());
	}

	@Test
	public void aPaidPurchaseIsConsumedVerifiedAndCredited() {
		assertPaid("alex", "alex123", "buy", "consume new");
	}

	@Test
	public void anOwnedItemIsConsumedBeforeItIsBought() {
		// An already owned repay SKU with token old must be consumed before the new purchase,
		// giving the calls consume old, buy, consume new.
		store.owned.add(Store.data(context().getString(R.string.repay_sku), "old"));
		assertPaid("mia", "mia123", "consume old", "buy", "consume new");
	}

	@Test
	public void aFailedSetupClosesTheScreen() {
		// With 3 the setup fails: the screen shows pay_info2 and closes without calling buy or
		// consume.
		store.supported = 3;
		StoreBilling.install(store);
		signIn("alex", "alex123");
		run();
		assertEquals(context().getString(R.string.pay_info2), ShadowToast.getTextOfLatestToast());
		assertTrue(store.calls.isEmpty());
	}
}
