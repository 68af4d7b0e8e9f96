package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.data.Order;

/**
 * Receives the order the server created.
 */
public abstract class OrderCallback extends ErrorReporter {

	public abstract void onSuccess(Order order);
}
