/*
 * Orders UserData newest first by getTime; a null entry counts as time 0 and sorts after any
 * positive time.
 */
package com.jaldara.sdk.manager.account;

import com.jaldara.sdk.manager.account.domain.UserData;

import java.util.Comparator;

class UserDataComparator implements Comparator {

	final AccountManager accountManager;

	UserDataComparator(AccountManager accountManager) {
		super();
		this.accountManager = accountManager;
	}

	public int compareByTime(UserData ud1, UserData ud2) {
		long t1 = ud1 == null ? 0 : ud1.getTime();
		long t2 = ud2 == null ? 0 : ud2.getTime();

		// Positive when ud2 is newer: times 100 and 200 give 1, putting ud1 after ud2.
		return t1 == t2 ? 0 : t2 - t1 > 0 ? 1 : -1;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByTime((UserData) lhs, (UserData) rhs);
	}
}
