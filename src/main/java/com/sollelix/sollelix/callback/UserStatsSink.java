package com.sollelix.sollelix.callback;

/**
 * Receives the signed-in member's charm, coins and VIP level.
 */
public abstract class UserStatsSink extends ErrorReporter {

	public abstract void onResult(int charm, int coins, int vip);
}
