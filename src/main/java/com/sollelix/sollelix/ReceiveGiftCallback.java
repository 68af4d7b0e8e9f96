/*
 * Shows received gifts by building a new GiftAdapter over the loaded list and setting it on the
 * gift list view; each load replaces the earlier adapter.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.adapter.GiftAdapter;
import com.sollelix.sollelix.callback.ProfileListListener;

import java.util.List;

class ReceiveGiftCallback extends ProfileListListener{
	final ReceiveGiftActivity activity;
	
	ReceiveGiftCallback(ReceiveGiftActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onListLoaded(List preBind) {
		activity.adapter = new GiftAdapter(activity,preBind);
		activity.giftListView.setAdapter(activity.adapter);

	}

}
