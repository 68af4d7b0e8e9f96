/*
 * Decides the next billing step once the store inventory query returns. A disposed helper ends
 * quietly. A response code of 6, or any other failure, shows a toast and closes the screen. An
 * owned "subs" sku starts the purchase flow again with consuming set. An owned sku of any other
 * type is consumed first with consuming left unchanged, so a clear flag makes the consume handler
 * start the purchase afterwards. An unowned sku starts the purchase flow directly.
 */
package com.sollelix.sollelix;

import android.util.Log;
import android.widget.Toast;

import com.sollelix.sollelix.billing.IabResult;
import com.sollelix.sollelix.billing.Inventory;
import com.sollelix.sollelix.billing.QueryInventoryFinishedListener;
import com.sollelix.sollelix.operation.SdCardFiles;
import com.lcr2.dating.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class IabQueryInventoryListener implements QueryInventoryFinishedListener{
	final RePayActivity activity;
	
	IabQueryInventoryListener(RePayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
		if(result==null||inventory==null) {
			return;
		}
		Log.d("", "Query inventory finished.");
		// Have we been disposed of in the meantime? If so, quit.
		if (activity.iabHelper == null) return;
		// Code 6 is checked before the general failure test and makes one extra call with a fixed
		// label; it then shows the same toast and exits.
		if(result.getResponse() == 6){
			Toast.makeText(activity, activity.getResources().getString(R.string.pay_info1), Toast.LENGTH_LONG).show();
			com.umeng.a.b_2.a(SolleLixApplication.getAppContext(), "Pay_Error_IapNotInt");
			activity.finish();
			return;
		}
		if (result.isFailure()) {
			Toast.makeText(activity, activity.getResources().getString(R.string.pay_info1), Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		Log.d("", "Query inventory was successful.");
		// Check for products ownership
		if(inventory.hasPurchase(activity.sku)){
			if(activity.skuType.equals("subs")){
				activity.consuming = true;
				//订阅可以重复购买，其余如果有属主则消耗掉商品
				if(activity.iabHelper != null)
					activity.iabHelper.endAsyncOperation();
				SdCardFiles.appendLog("开始购买 "+activity.sku+" "+activity.skuType+" "+new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()));
				activity.iabHelper.launchPurchaseFlow(activity, activity.sku,activity.skuType,10003,activity.developerPayload,"");
			}else{
				if(activity.iabHelper != null)
					activity.iabHelper.endAsyncOperation();
				activity.iabHelper.consumeAsync(inventory.getPurchase(activity.sku),activity.payInfo);

			}
		}else{
			activity.consuming = true;
			// Start purchase flow
			if(activity.iabHelper != null)
				activity.iabHelper.endAsyncOperation();
			
			activity.iabHelper.launchPurchaseFlow(activity, activity.sku,activity.skuType,10003,activity.developerPayload,"");
		}
		Log.d("", "支付：初始化成功！");
	}

}
