/*
 * Handles the end of a consume call on the repay screen and uses the activity's consuming flag to
 * tell two cases apart. With the flag clear, the consumed item was one already owned, so the flag
 * is set and the purchase flow starts for the same sku. With the flag set, the consume followed a
 * fresh purchase, so the flag is cleared. A successful result then goes on to purchase
 * verification, and a failed one shows a toast and closes the screen.
 */
package com.sollelix.sollelix;

import android.util.Log;
import android.widget.Toast;

import com.sollelix.sollelix.billing.IabResult;
import com.sollelix.sollelix.billing.OnConsumeFinishedListener;
import com.sollelix.sollelix.billing.Purchase;
import com.sollelix.sollelix.operation.UnreadStore;
import com.lcr2.dating.R;

class IabConsumeListener implements OnConsumeFinishedListener{
	final RePayActivity activity;
	
	IabConsumeListener(RePayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		if(purchase==null||result==null){
			return;
		}
		Log.d("", "Consumption finished. Purchase: " + purchase + ", result: " + result);
		if (result.isSuccess()) { 
		}    
		// Results for any sku other than the activity's are ignored.
		if(purchase.getSku().equals(activity.sku)){
			if(!activity.consuming){
				// a previously owned item was consumed, so start buying it
				activity.consuming = true;
				if(activity.iabHelper != null)
					activity.iabHelper.endAsyncOperation();
				activity.iabHelper.launchPurchaseFlow(activity, activity.sku,activity.skuType,10003,activity.developerPayload,"");
			}else{
				activity.consuming = false;
				if (result.isSuccess()) { 
					//将购买结果交给verifyPurchase进行处理
					UnreadStore.save("", SolleLixApplication.getAppContext());
					try {
						activity.verifyPurchase(activity.sku,activity.order,purchase.getPurchaseData());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(result.isFailure()){
					activity.finish();
					Toast.makeText(activity, activity.getResources().getString(R.string.pay_info3), Toast.LENGTH_LONG).show();
					activity.finish();
				}
			}
		}
	}

}
