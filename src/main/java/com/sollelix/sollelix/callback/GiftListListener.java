package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a page of the gift catalog.
 */
public abstract class GiftListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
