/*
 * A GridView that acts as its own scroll listener and also watches touches: a downward drag
 * released while the first item is visible starts a refresh, and scrolling that comes to rest with
 * the last item visible starts load-more. Two flags stop each request from firing again until the
 * screen calls the matching complete method.
 */
package com.sollelix.sollelix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A grid that reloads when it is pulled down from its top and asks for the next page when it is
 * scrolled to its end; each stays busy until the screen says it is complete.
 */
public class RefreshListView extends GridView implements AbsListView.OnScrollListener {

	/**
	 * Minimum downward travel in pixels between press and release; for example, pressing at y=200
	 * and releasing at y=350 gives 150, which triggers a refresh.
	 */
	private static final int PULL_DISTANCE = 100;

	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
				&& event.getY() - downY > PULL_DISTANCE && !refreshing && onRefreshListener != null) {
			refreshing = true;
			onRefreshListener.onRefresh();
		}
		// The event still goes to GridView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load-more does not start while a refresh is still pending.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
				&& !loadingMore && !refreshing && onLoadMoreListener != null) {
			loadingMore = true;
			onLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
