package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of audio profiles.
 */
public abstract class AudioProfileListSink extends ErrorReporter {

	public abstract void onResult(List list);
}
