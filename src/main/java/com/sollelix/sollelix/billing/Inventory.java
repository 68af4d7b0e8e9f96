/*
 * Holds purchases keyed by sku; adding a second purchase of the same sku replaces the first, and
 * getPurchase gives null for an unowned sku.
 */
package com.sollelix.sollelix.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by product.
 */
public class Inventory {

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
