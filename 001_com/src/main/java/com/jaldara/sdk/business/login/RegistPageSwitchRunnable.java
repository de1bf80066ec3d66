package com.jaldara.sdk.business.login;

class RegistPageSwitchRunnable implements Runnable {

	final LoginRegistActivity activity;

	RegistPageSwitchRunnable(LoginRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reads pageIndex when the task runs, not when it is posted.
		activity.mzw_sdk_id_pager_pager.setCurrentItem(activity.pageIndex);
	}
}
