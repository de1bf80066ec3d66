/*
 * Passes the lifecycle events of one request to an HttpCallback. Each override first calls the
 * InitRequest version and then reports the event under this operation's fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class ModifyPwdFindPwdHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ModifyPwdFindPwdHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_MODIFYPWD_FINDPWD");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_MODIFYPWD_FINDPWD", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_MODIFYPWD_FINDPWD");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_MODIFYPWD_FINDPWD");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The response body is not examined, and the callback receives a null Bundle.
		callback.onSuccess("UCENTER_MODIFYPWD_FINDPWD", null);
	}

}
