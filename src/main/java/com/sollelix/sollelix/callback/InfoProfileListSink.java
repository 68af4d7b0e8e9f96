package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of info profiles.
 */
public abstract class InfoProfileListSink extends ErrorReporter {

	public abstract void onResult(List list);
}
