/*
 * Mirrors one request's lifecycle onto an HttpCallback. Every override calls the InitRequest
 * version before notifying the callback under this operation's fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class ModifyPwdVisitorHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ModifyPwdVisitorHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_MODIFYPWD_VISITOR");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_MODIFYPWD_VISITOR", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_MODIFYPWD_VISITOR");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_MODIFYPWD_VISITOR");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// Nothing is extracted from the response, so the callback receives success with a null
		// Bundle.
		callback.onSuccess("UCENTER_MODIFYPWD_VISITOR", null);
	}

}
