/*
 * Puts the visitor list the server returned into the adapter of WhoVisitMeActivity.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.callback.RecordListSink;

import java.util.List;

/**
 * Shows the visitors the server sent.
 */
class VisitorListListener extends RecordListSink {
	final WhoVisitMeActivity activity;

	VisitorListListener(WhoVisitMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List list) {
		activity.adapter.setData(list);
		// The list view redraws only after this notification.
		activity.adapter.notifyDataSetChanged();
	}
}
