/*
 * On purchase success, stores the returned member as the current user, shows the server message,
 * sets state 0, broadcasts the REFRESH action and closes the repay screen.
 */
package com.sollelix.sollelix;

import android.content.Intent;
import android.widget.Toast;

import com.sollelix.sollelix.callback.PurchaseCallback;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;

class RePayPurchaseCallback extends PurchaseCallback{
	final RePayActivity activity;
	
	RePayPurchaseCallback(RePayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPurchaseSuccess(String msg,Member member) {
		UserManager.getInstance().setMember(member);
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		activity.showState(0);
		Intent intent = new Intent();
		intent.setAction("com.sollelix.sollelix.REFRESH");
		activity.sendBroadcast(intent);
		activity.finish();
		
	}

}
