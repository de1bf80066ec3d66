/*
 * Shows the fragment at the activity's pageIndex, read when run rather than when created.
 */
package com.jaldara.sdk.business.login;

class RegistPageSwitchRunnable implements Runnable {

	final LoginRegistActivity activity;

	RegistPageSwitchRunnable(LoginRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showFragment(activity.pageIndex);
	}
}
