/*
 * Reports the outcome of a like request with a long toast, showing the returned data text on
 * failure. On success with dismiss set, it also asks the card listener to show the next card.
 */
package com.sollelix.sollelix.adapter;

import android.widget.Toast;

import com.sollelix.sollelix.callback.ResultCallback;
import com.lcr2.dating.R;

class LikeResultCallback extends ResultCallback {
    
	LikeCardAdapter card;
	boolean dismiss;
    
    LikeResultCallback(LikeCardAdapter card,boolean flag) {
		super();
		this.card =card;
		this.dismiss =flag;
	}

	@Override
	public void onResult(boolean success, String data)
	{
		if(success)
		{
			Toast.makeText(card.activity, card.activity.getResources().getString(R.string.like_successful), Toast.LENGTH_LONG).show();
			if(dismiss)
			card.notifyListenerEmpty();
		}
		else
		{
			Toast.makeText(card.activity, data, Toast.LENGTH_LONG).show();
		}
				
	}
}
