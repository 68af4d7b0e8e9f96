package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.data.Member;

/**
 * Receives the outcome of a sign-in.
 */
public abstract class LoginListener extends ErrorReporter {

	public abstract void onLoginResult(boolean success, String msg, Member member, boolean showBatchHiAlert);
}
