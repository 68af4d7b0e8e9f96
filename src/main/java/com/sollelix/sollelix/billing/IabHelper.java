/*
 * Wraps StoreBilling calls for setup, inventory query, purchase and consume, and delivers each
 * outcome to its listener through a Handler on the main looper. Inventory query, purchase and
 * consume share the asyncOperation marker: each sets it on start, clears it before invoking its
 * listener, and throws if another is still marked. Purchase data strings from the store are parsed
 * into Purchase objects, and parse failures are reported as IABHELPER_BAD_RESPONSE.
 */
package com.sollelix.sollelix.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import stub.billing.StoreBilling;

/**
 * Talks to the store's billing service: setup, owned items, purchase and consume. Each call answers
 * its listener later on the main thread; one asynchronous operation runs at a time.
 */
public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int IABHELPER_BAD_RESPONSE = -1002;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null when idle; otherwise holds the name of the running operation, which the exception
	 * message uses.
	 */
	private String asyncOperation;

	public IabHelper(Context context) {
		this.context = context;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		// The support check runs on the calling thread; only the listener call is posted, and
		// setup does not mark an async operation.
		final int response = StoreBilling.get().isBillingSupported(context.getPackageName());
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onIabSetupFinished(new IabResult(response, "Setup"));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		startAsyncOperation("refresh inventory");
		handler.post(new Runnable() {
			@Override
			public void run() {
				Inventory inventory = new Inventory();
				IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful");
				try {
					for (String purchaseData : StoreBilling.get().getPurchases(context.getPackageName())) {
						inventory.addPurchase(Purchase.fromData(purchaseData));
					}
				} catch (JSONException e) {
					// A bad entry stops the loop, so the inventory keeps only the purchases parsed
					// before it.
					result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data");
				}
				// Cleared before the listener runs so the listener can start the next operation
				// without an IllegalStateException.
				endAsyncOperation();
				listener.onQueryInventoryFinished(result, inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, final String sku, String itemType, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData) {
		startAsyncOperation("launchPurchaseFlow");
		// buy runs synchronously on the caller's thread; a null result is reported as a user
		// cancel with a Purchase holding only the sku.
		final String purchaseData = StoreBilling.get().buy(context.getPackageName(), sku, itemType, extraData);
		handler.post(new Runnable() {
			@Override
			public void run() {
				endAsyncOperation();
				IabResult result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid");
				Purchase purchase = new Purchase(sku, "", "");
				if (purchaseData != null) {
					try {
						purchase = Purchase.fromData(purchaseData);
						result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
					} catch (JSONException e) {
						result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data");
					}
				}
				listener.onPurchaseFinished(result, purchase);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		startAsyncOperation("consume");
		handler.post(new Runnable() {
			@Override
			public void run() {
				int response = StoreBilling.get().consume(context.getPackageName(), purchase.getToken());
				endAsyncOperation();
				listener.onConsumeFinished(purchase, new IabResult(response, "Consume"));
			}
		});
	}

	public void endAsyncOperation() {
		asyncOperation = null;
	}

	private void startAsyncOperation(String operation) {
		if (asyncOperation != null) {
			throw new IllegalStateException("Can't start " + operation + " while " + asyncOperation + " is in progress");
		}
		asyncOperation = operation;
	}
}
