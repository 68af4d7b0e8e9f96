package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives the lucky draws.
 */
public abstract class LuckyDrawListSink extends ErrorReporter {

	public abstract void onResult(List list);
}
