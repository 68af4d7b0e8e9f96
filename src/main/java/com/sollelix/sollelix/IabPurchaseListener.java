/*
 * Receives the outcome of the purchase flow on the repay screen. A failure sets state 1, shows a
 * toast and closes the screen. A success for the activity's sku goes straight to verification when
 * the sku type is "subs". Any other type is consumed first, and consuming is set so that the
 * consume handler treats it as a fresh purchase and verifies it.
 */
package com.sollelix.sollelix;

import android.util.Log;
import android.widget.Toast;

import com.sollelix.sollelix.billing.IabResult;
import com.sollelix.sollelix.billing.OnIabPurchaseFinishedListener;
import com.sollelix.sollelix.billing.Purchase;
import com.sollelix.sollelix.operation.SdCardFiles;
import com.sollelix.sollelix.operation.UnreadStore;
import com.lcr2.dating.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class IabPurchaseListener implements OnIabPurchaseFinishedListener{
	final RePayActivity activity;
	
	IabPurchaseListener(RePayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(IabResult result, Purchase purchase) {
		if(result==null||purchase==null){
			return;
		}
		Log.d("", "购买Purchase finished: " + result + ", purchase: " + purchase);
		
		SdCardFiles.appendLog("购买成功  "+purchase.getSku()+" "+new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()));
		if (result.isFailure()) {
			activity.showState(1);
			Toast.makeText(activity, activity.getResources().getString(R.string.pay_info3), Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		Log.d("", "支付：购买成功！");

		if (purchase.getSku().equals(activity.sku)) {
			// The type is compared exactly with "subs"; a subscription is never consumed here, so
			// it stays owned after verification.
			if(activity.skuType.equals("subs")){
				//购买订阅
				UnreadStore.save("", SolleLixApplication.getAppContext());
				try {
					activity.verifyPurchase(activity.sku,activity.order,purchase.getPurchaseData());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// The flag must be set before consumeAsync, because the consume callback reads it
				// to choose between buying again and verifying.
				activity.consuming = true;
				SdCardFiles.appendLog("开始确认 "+new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()));
				if(activity.iabHelper != null)
					activity.iabHelper.endAsyncOperation();
				activity.iabHelper.consumeAsync(purchase, activity.payInfo);
			}
		}
	}

}
