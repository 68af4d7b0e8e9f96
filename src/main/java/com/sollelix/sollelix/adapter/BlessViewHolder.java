package com.sollelix.sollelix.adapter;

import com.sollelix.sollelix.customview.MyTextView2;

/**
 * Cached text views for a bless list row.
 */
class BlessViewHolder
{
	
	BlessViewHolder()
	{
		super();
	}
	public MyTextView2 commentView;
	public MyTextView2 nameView;
	public MyTextView2 timeView;
}
