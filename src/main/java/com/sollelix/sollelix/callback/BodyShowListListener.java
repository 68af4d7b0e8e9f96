package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives a list of body shows or rank profiles.
 */
public abstract class BodyShowListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
