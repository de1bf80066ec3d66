package com.jaldara.sdk.business.login;

/**
 * Moves the pager to the page stored in the activity's pageIndex.
 */
class LoginRegistPagerRunnable implements Runnable {

	final LoginRegistActivity activity;

	LoginRegistPagerRunnable(LoginRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showFragment(activity.pageIndex);
	}

}
