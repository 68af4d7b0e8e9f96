package com.sollelix.sollelix.billing;

/**
 * Told how a purchase ended.
 */
public interface OnIabPurchaseFinishedListener {

	void onPurchaseFinished(IabResult result, Purchase purchase);
}
