/*
 * Shows the fragment at the activity's idx, read when run rather than when created.
 */
package com.jaldara.sdk.business.login;

class FindPwdSwitchPageTask implements Runnable {

	final FindPwdBySecretActivity activity;

	FindPwdSwitchPageTask(FindPwdBySecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showFragment(activity.idx);
	}

}
