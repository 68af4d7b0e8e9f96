package com.sollelix.sollelix.billing;

/**
 * Told when billing setup has finished.
 */
public interface OnIabSetupFinishedListener {

	void onIabSetupFinished(IabResult result);
}
