package stub.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's in-app billing service, which can't be had here. It answers unpaid:
 * setup works, nothing is owned, and a purchase never completes (no purchase data). IabHelper asks
 * whichever service is installed; only the tests install another.
 */
public class StoreBilling {

	public static final int RESULT_OK = 0;

	private static StoreBilling service = new StoreBilling();

	public static StoreBilling get() {
		return service;
	}

	public static void install(StoreBilling billing) {
		service = billing;
	}

	public int isBillingSupported(String packageName) {
		return RESULT_OK;
	}

	/** The purchase data of each owned item. */
	public List<String> getPurchases(String packageName) {
		return new ArrayList<String>();
	}

	/** The purchase data of a completed purchase, or null when it was not paid. */
	public String buy(String packageName, String sku, String itemType, String developerPayload) {
		return null;
	}

	public int consume(String packageName, String purchaseToken) {
		return RESULT_OK;
	}
}
