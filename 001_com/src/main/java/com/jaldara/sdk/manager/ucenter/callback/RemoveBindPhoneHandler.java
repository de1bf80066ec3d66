/*
 * Relays one request's lifecycle events to an HttpCallback under a fixed operation key, running
 * the InitRequest behaviour first in each override. On success it reports completion with a null
 * Bundle. It then starts a password login for the current account, using that account's stored
 * user id and access token, with a RemoveBindPhoneCallback as that login's callback.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

import org.json.JSONObject;

class RemoveBindPhoneHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;
	/**
	 * Used only to start the follow-up login in onSuccess.
	 */
	final Context		context;

	RemoveBindPhoneHandler(UcenterApiImpl owner, HttpCallback callback, Context context)
	{
		this.owner = owner;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_REMOVEBIND_PHONE");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_REMOVEBIND_PHONE", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_REMOVEBIND_PHONE");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_REMOVEBIND_PHONE");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The caller is told of success before the follow-up login begins, so that login's outcome
		// does not reach this callback.
		callback.onSuccess("UCENTER_REMOVEBIND_PHONE", null);
		User current = AccountManager.getCurrentUser();
		UcenterFacade.loginWithPassword(context, current.getUserid(), current.getAccesstoken(),
				new RemoveBindPhoneCallback(this));
	}
}
