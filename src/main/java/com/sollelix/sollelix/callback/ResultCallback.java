package com.sollelix.sollelix.callback;

/**
 * Receives whether a request succeeded, with the server's message.
 */
public abstract class ResultCallback extends ErrorReporter {

	public abstract void onResult(boolean success, String msg);
}
