/*
 * First step of the repay billing chain. A failed setup shows a toast and closes the screen. A
 * successful one, if the helper still exists, marks billing ready and starts the inventory query.
 */
package com.sollelix.sollelix;

import android.util.Log;
import android.widget.Toast;

import com.sollelix.sollelix.billing.IabResult;
import com.sollelix.sollelix.billing.OnIabSetupFinishedListener;
import com.lcr2.dating.R;

class IabSetupListener implements OnIabSetupFinishedListener{
	final RePayActivity activity;
	
	IabSetupListener(RePayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d("", "Setup finished.");
		if(!result.isSuccess()) {
			com.umeng.a.b_2.a(SolleLixApplication.getAppContext(), "Pay_Error_UnLoginOrLowIabVersion");
			Toast.makeText(activity, activity.getResources().getString(R.string.pay_info2), Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		if(activity.iabHelper == null) return;
		Log.d("", "支付：初始化成功！");
		activity.iabReady = true;
		activity.queryInventory();
		
	}

}
