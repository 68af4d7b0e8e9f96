package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives the home data: body shows and members.
 */
public abstract class HomeListListener extends ErrorReporter {

	public abstract void onHomeLoaded(List bodyShows, List members);
}
