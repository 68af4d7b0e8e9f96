/*
 * Holds the views of one like card; LikeCardAdapter.initCardViews fills it, and bindPerson and the
 * photo load listeners read it.
 */
package com.sollelix.sollelix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelix.sollelix.customview.DrawImageView;
import com.sollelix.sollelix.imageswitch.MoveLayout;

class CardViewHolder {
    
	LikeCardAdapter outer;
    
    CardViewHolder(LikeCardAdapter outer) {
		super();
		this.outer = outer;
	}

	DrawImageView backImageTwo;
    DrawImageView mainImage;
    RelativeLayout backImageLayout;
    ImageView noButton;
    ImageView yesButton;
    TextView nameText;
    TextView detailText;
    ImageView genderIcon;
    /**
     * Also carries the bound PersonItem as its tag, which MainPhotoLoadListener checks before
     * resizing a loaded photo.
     */
    MoveLayout moveLayout; 
    
}
