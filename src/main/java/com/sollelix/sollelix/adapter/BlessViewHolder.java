/*
 * Caches the three text views of a bless row so a recycled row can be rebound without looking them
 * up again.
 */
package com.sollelix.sollelix.adapter;

import com.sollelix.sollelix.customview.BlessTextView;

class BlessViewHolder
{
	
	BlessViewHolder()
	{
		super();
	}
	public BlessTextView commentView;
	public BlessTextView nameView;
	public BlessTextView timeView;
}
