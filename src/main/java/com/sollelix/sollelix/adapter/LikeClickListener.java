/*
 * Handles the yes button. With a user id in its tag it sends a like that moves to the next card
 * when it succeeds; with no tag it moves on at once.
 */
package com.sollelix.sollelix.adapter;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    
	LikeCardAdapter card;
    
    LikeClickListener(LikeCardAdapter card) {
		super();
		this.card = card;
	}

    @Override
 	public void onClick(View v)
 	{
		if(v.getTag()!=null)
    	{
			// The tag is the Long that bindPerson set from getUserId.
			long userid = (Long)v.getTag();
			card.sendLike(userid,true);
    	}
    	else
    	{
    		card.notifyListenerEmpty();
    	}
 	}

}
