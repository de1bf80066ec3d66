/*
 * Cancels a running auto-login when clicked: it raises the activity's cancelLogin flag, resets
 * AccountFacade for activity.instance and cancels HTTP requests tied to that same instance.
 */
package com.jaldara.sdk.business.login;

import android.view.View;

import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.manager.account.AccountFacade;

class AutoLoginCancelClickListener implements View.OnClickListener {
	final LoginAutoLoginActivity activity;

	AutoLoginCancelClickListener(LoginAutoLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelLogin = true;
		AccountFacade.reset(activity.instance);
		HttpHelper.cancelRequests(activity.instance);
	}
}
