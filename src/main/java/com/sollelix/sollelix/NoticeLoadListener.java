package com.sollelix.sollelix;

import com.sollelix.sollelix.callback.NoticeListListener;
import com.sollelix.sollelix.operation.LocalStore;

import java.util.List;

/**
 * Saves the notices the server sent and shows them as pages.
 */
class NoticeLoadListener extends NoticeListListener {
	final BodyShowActivity activity;

	NoticeLoadListener(BodyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListLoaded(List list) {
		LocalStore.saveNotices(list, SolleLixApplication.getAppContext());
		activity.showNotices();
	}
}
