package com.sollelix.sollelix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the love-show blessing rows.
 */
public class BlessTextView extends TextView {

	public BlessTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
