package com.sollelix.sollelix.customview;

/**
 * Called when a list reaches its end and wants the next page.
 */
public interface OnLoadMoreListener {

	void onLoadMore();
}
