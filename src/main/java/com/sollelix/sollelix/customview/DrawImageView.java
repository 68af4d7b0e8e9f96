package com.sollelix.sollelix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the app's photo cells.
 */
public class DrawImageView extends ImageView {

	public DrawImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
