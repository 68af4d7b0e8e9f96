/*
 * Once the server creates an order, stores it on the repay screen, where verification later reads
 * it, and starts the purchase for the product and payload given at construction.
 */
package com.sollelix.sollelix;

import com.sollelix.sollelix.callback.OrderCallback;
import com.sollelix.sollelix.data.Order;

class RePayCallback extends OrderCallback{
	final RePayActivity activity;
	final String productId;
	final String payload;
	
	RePayCallback(RePayActivity activity,String productId,String payload){
		this.activity = activity;
		this.productId = productId;
		this.payload = payload;
	}
	
	@Override
	public void onSuccess(Order order) {
		activity.order = order;
		activity.startPurchase(productId,payload);
	}

}
