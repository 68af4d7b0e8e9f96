package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of members or private photos.
 */
public abstract class RecordListSink extends ErrorReporter {

	public abstract void onResult(List list);
}
