/*
 * Process-wide holder created eagerly as a static singleton; the current member stays null until
 * setMember is called.
 */
package com.sollelix.sollelix.data;

/**
 * Holds the signed-in member.
 */
public class UserManager {

	private static final UserManager instance = new UserManager();

	private Member member;

	public static UserManager getInstance() {
		return instance;
	}

	public Member getCurrentUser() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}
}
