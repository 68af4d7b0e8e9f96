/*
 * Caches the views of one MineBodyshowAdapter cell: the add layout, the root holding the image,
 * the image itself and the play marker.
 */
package com.sollelix.sollelix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollelix.sollelix.customview.DrawImageView;

class MineBodyshowHolder {
	final MineBodyshowAdapter adapter;

	MineBodyshowHolder(MineBodyshowAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView play;
	public DrawImageView image;
	public RelativeLayout root;
	public LinearLayout addRoot;
}
