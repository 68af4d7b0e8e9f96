package com.sollelix.sollelix.callback;

import java.util.List;

/**
 * Receives the signed-in member's notices.
 */
public abstract class NoticeListListener extends ErrorReporter {

	public abstract void onListLoaded(List list);
}
