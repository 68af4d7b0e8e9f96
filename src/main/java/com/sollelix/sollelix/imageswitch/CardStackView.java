package com.sollelix.sollelix.imageswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sollelix.sollelix.customview.OnLoadMoreListener;
import com.sollelix.sollelix.listener.CardListener;

/**
 * Shows its adapter's cards one at a time, from position 1; the adapter tells it when to move on
 * and when to ask for more cards.
 */
public class CardStackView extends FrameLayout implements CardListener {

	private CardStackAdapter adapter;
	private OnLoadMoreListener onLoadMoreListener;
	private int position = 1;

	public CardStackView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(CardStackAdapter adapter) {
		this.adapter = adapter;
		position = 1;
		showCard();
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	private void showCard() {
		removeAllViews();
		if (position <= adapter.getItemCount()) {
			View card = adapter.createCardView();
			addView(card);
			adapter.bindCard(card, position);
		}
	}

	@Override
	public void showNext() {
		position++;
		showCard();
	}

	@Override
	public void loadMore() {
		if (onLoadMoreListener != null) {
			onLoadMoreListener.onLoadMore();
		}
	}
}
