/*
 * Abstract sink that a caller extends to receive one loaded Member.
 */
package com.sollelix.sollelix.callback;

import com.sollelix.sollelix.data.Member;

/**
 * Receives one member's details.
 */
public abstract class MemberDetailListener extends ErrorReporter {

	public abstract void onMemberLoaded(Member member);
}
