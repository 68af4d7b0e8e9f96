package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a list of profile records, such as received gifts.
 */
public abstract class ProfileListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
