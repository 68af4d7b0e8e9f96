package com.sollelix.sollelix.billing;

/**
 * Told how consuming an owned item ended.
 */
public interface OnConsumeFinishedListener {

	void onConsumeFinished(Purchase purchase, IabResult result);
}
