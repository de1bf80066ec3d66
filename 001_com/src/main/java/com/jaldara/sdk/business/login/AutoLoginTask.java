package com.jaldara.sdk.business.login;

import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.UserData;

/**
 * Runs the auto login with the given data; the activity gets the result callbacks.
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
		AccountFacade.autoLogin(data, activity);
	}
}
