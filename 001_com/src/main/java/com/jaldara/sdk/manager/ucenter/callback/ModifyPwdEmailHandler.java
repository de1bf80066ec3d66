/*
 * Connects one request's lifecycle to an HttpCallback. Each override runs the InitRequest
 * behaviour and then notifies the callback of the same event, using this operation's fixed key as
 * the tag.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class ModifyPwdEmailHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ModifyPwdEmailHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_MODIFYPWD_EMAIL");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_MODIFYPWD_EMAIL", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_MODIFYPWD_EMAIL");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_MODIFYPWD_EMAIL");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// Only the fact of success is passed on; the callback receives a null Bundle.
		callback.onSuccess("UCENTER_MODIFYPWD_EMAIL", null);
	}

}
