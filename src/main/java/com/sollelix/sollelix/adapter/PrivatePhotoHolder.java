package com.sollelix.sollelix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.customview.DrawImageView;

/**
 * Caches the private-photo cell views: the image, the root, the delete cross and the add cell.
 */
class PrivatePhotoHolder {
	final PrivatePhotoAdapter adapter;

	PrivatePhotoHolder(PrivatePhotoAdapter adapter) {
		this.adapter = adapter;
	}

	public DrawImageView image;
	public RelativeLayout root;
	public ImageView cross;
	public LinearLayout addRoot;
}
