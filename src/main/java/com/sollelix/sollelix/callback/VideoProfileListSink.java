package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of video profiles.
 */
public abstract class VideoProfileListSink extends ErrorReporter {

	public abstract void onResult(List list);
}
