/*
 * Links one request's lifecycle to an HttpCallback. Each override runs the InitRequest behaviour
 * first and then forwards the matching event, tagged with this operation's fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class ModifyPwdOldPwdHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ModifyPwdOldPwdHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_MODIFYPWD_OLDPWD");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_MODIFYPWD_OLDPWD", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_MODIFYPWD_OLDPWD");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_MODIFYPWD_OLDPWD");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The response is ignored, so the callback receives only a success signal and a null
		// Bundle.
		callback.onSuccess("UCENTER_MODIFYPWD_OLDPWD", null);
	}

}
