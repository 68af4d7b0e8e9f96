/*
 * Runs a purchase in steps. onCreate asks the server for an order for the SKU from resources, and
 * startPurchase creates the billing helper and starts its setup. queryInventory asks the helper
 * for owned items, and verifyPurchase sends the order id, product and purchase data back to the
 * server. Each step hands this activity to its listener, and showState reports the outcome.
 */
package com.sollelix.sollelix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sollelix.sollelix.billing.IabHelper;
import com.sollelix.sollelix.callback.ApiClient2;
import com.sollelix.sollelix.callback.DataSourceFactory;
import com.sollelix.sollelix.data.Order;
import com.sollelix.sollelix.model.ExtraKey;
import com.lcr2.dating.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Buys the re-pay product: the server creates an order, the store takes the payment, and the
 * server verifies it and credits the member.
 */
public class RePayActivity extends Activity {

	String sku;
	String skuType = "inapp";
	Order order;
	IabHelper iabHelper;
	boolean consuming;
	boolean iabReady;
	IabPurchaseListener developerPayload = new IabPurchaseListener(this);
	IabConsumeListener payInfo = new IabConsumeListener(this);
	TextView stateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repay_layout);
		stateText = (TextView) findViewById(R.id.state);
		sku = getResources().getString(R.string.repay_sku);
		Map params = new HashMap();
		params.put(ExtraKey.PRODUCTID.toString(), sku);
		new ApiClient2(DataSourceFactory.getDataSource()).createOrder(params, this, new RePayCallback(this, sku, ""));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		iabHelper = null;
	}

	void startPurchase(String productId, String payload) {
		sku = productId;
		// queryInventory needs this helper, so it must run after startPurchase and before
		// onDestroy clears it.
		iabHelper = new IabHelper(this);
		iabHelper.startSetup(new IabSetupListener(this));
	}

	void queryInventory() {
		iabHelper.queryInventoryAsync(new IabQueryInventoryListener(this));
	}

	void verifyPurchase(String productId, Order order, String purchaseData) {
		Map params = new HashMap();
		// order must be non-null; its id ties the store's purchase data to the server's order.
		params.put(ExtraKey.ORDERID.toString(), order.getOrderId());
		params.put(ExtraKey.PRODUCTID.toString(), productId);
		params.put(ExtraKey.PURCHASEDATA.toString(), purchaseData);
		new ApiClient2(DataSourceFactory.getDataSource()).verifyPurchase(params, this, new RePayPurchaseCallback(this));
	}

	void showState(int state) {
		// A state of 0 shows success; any other value shows failure.
		stateText.setText(state == 0 ? R.string.pay_success : R.string.pay_fail);
	}
}
