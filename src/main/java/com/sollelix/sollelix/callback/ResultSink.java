package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.data.Member;

/**
 * Receives whether a change succeeded, with the server's message and the changed member.
 */
public abstract class ResultSink extends ErrorReporter {

	public abstract void onResult(boolean success, String msg, Member member);
}
