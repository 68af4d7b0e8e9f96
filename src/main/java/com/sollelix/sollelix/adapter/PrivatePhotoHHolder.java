/*
 * Caches the views of one PrivatePhotoHAdapter cell: the add layout, the root holding the image,
 * the image and its shadow overlay.
 */
package com.sollelix.sollelix.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.customview.DrawImageView;

class PrivatePhotoHHolder {
	final PrivatePhotoHAdapter adapter;

	PrivatePhotoHHolder(PrivatePhotoHAdapter adapter) {
		this.adapter = adapter;
	}

	public DrawImageView image;
	public RelativeLayout shadow;
	public RelativeLayout root;
	public LinearLayout addRoot;
}
