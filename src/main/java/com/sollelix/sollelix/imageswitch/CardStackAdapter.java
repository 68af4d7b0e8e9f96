package com.sollelix.sollelix.imageswitch;

import android.view.View;

/**
 * Makes and binds the cards that a CardStackView shows; card positions start at 1.
 */
public abstract class CardStackAdapter {

	public abstract View createCardView();

	public abstract void bindCard(View view, int position);

	public abstract int getItemCount();
}
