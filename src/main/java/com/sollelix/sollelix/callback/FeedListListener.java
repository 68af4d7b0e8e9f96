package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of the love-show feed.
 */
public abstract class FeedListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
