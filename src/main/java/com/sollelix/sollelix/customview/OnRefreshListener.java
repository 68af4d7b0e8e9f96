package com.sollelix.sollelix.customview;

/**
 * Called when a list is pulled down from its top to reload.
 */
public interface OnRefreshListener {

	void onRefresh();
}
