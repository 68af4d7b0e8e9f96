/*
 * Handles the no button by asking the adapter for the next card; no like request is sent.
 */
package com.sollelix.sollelix.adapter;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    
	LikeCardAdapter card;
    
    SkipClickListener(LikeCardAdapter card) {
		super();
		this.card = card;
	}

	@Override
	public void onClick(View v)
	{
		if(v.getTag()!=null)
		{
			long userid = (Long)v.getTag();
		}
		card.notifyListenerEmpty();
	}
}
