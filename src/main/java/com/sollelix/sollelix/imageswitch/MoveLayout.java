package com.sollelix.sollelix.imageswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The top layer of a card; its tag carries the card's person.
 */
public class MoveLayout extends RelativeLayout {

	public MoveLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
