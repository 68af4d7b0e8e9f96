package com.sollelix.sollelix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the love-show rows.
 */
public class MyTextView2 extends TextView {

	public MyTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
