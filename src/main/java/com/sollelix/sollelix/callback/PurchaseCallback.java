package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.data.Member;

/**
 * Receives a verified purchase: the server's message and the credited member.
 */
public abstract class PurchaseCallback extends PayListener {

	public abstract void onPurchaseSuccess(String msg, Member member);
}
