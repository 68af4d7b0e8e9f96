/*
 * Caches the five views of one LoveShowAdapter row, so getView can rebind a recycled row without
 * looking them up again.
 */
package com.sollelix.sollelix.adapter;

import android.widget.TextView;

import com.sollelix.sollelix.customview.DrawImageView;

class LoveShowHolder
{
	final LoveShowAdapter adapter;
	
	LoveShowHolder(LoveShowAdapter adapter){
		this.adapter= adapter;
	}
	
    public DrawImageView boyIcon;
	public DrawImageView girlIcon;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;

}
