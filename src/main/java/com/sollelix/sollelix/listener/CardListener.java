package com.sollelix.sollelix.listener;

/**
 * Told by a card stack's adapter when the top card is done and when the cards run low.
 */
public interface CardListener {

	void loadMore();

	void showNext();
}
