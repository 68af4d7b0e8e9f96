package com.sollelix.sollelix.callback;

/**
 * Receives the outcome of spending coins.
 */
public abstract class CoinsListener extends ErrorReporter {

	public abstract void onCoinsResult(boolean success, String msg, int cost, int left);
}
