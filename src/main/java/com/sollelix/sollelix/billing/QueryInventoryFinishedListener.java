package com.sollelix.sollelix.billing;

/**
 * Told the owned items once the store has been asked.
 */
public interface QueryInventoryFinishedListener {

	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
