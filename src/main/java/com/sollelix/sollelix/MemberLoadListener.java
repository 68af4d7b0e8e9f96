package com.sollelix.sollelix;

import com.sollelix.sollelix.callback.MemberDetailListener;
import com.sollelix.sollelix.data.Member;

/**
 * Shows the member the server sent; an unknown member leaves the screen empty.
 */
class MemberLoadListener extends MemberDetailListener {
	final UserSpaceActivity activity;

	MemberLoadListener(UserSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMemberLoaded(Member member) {
		if (member != null) {
			activity.showMember(member);
		}
	}
}
