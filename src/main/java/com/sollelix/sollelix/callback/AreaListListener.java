package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a list of members or area names.
 */
public abstract class AreaListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
