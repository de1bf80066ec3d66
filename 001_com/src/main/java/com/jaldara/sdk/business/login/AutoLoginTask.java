package com.jaldara.sdk.business.login;

import com.jaldara.sdk.manager.account.domain.UserData;

/**
 * Runs the activity's auto login with the given data unless it was cancelled; the activity gets the result callbacks.
 */
class AutoLoginTask implements Runnable {
	final AutoLoginActivity activity;
	private final UserData data;

	AutoLoginTask(AutoLoginActivity activity, UserData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		activity.a(data);
	}
}
