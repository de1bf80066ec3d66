/*
 * Carries one request's lifecycle over to an HttpCallback. Each override calls the InitRequest
 * behaviour first and then forwards the event with this operation's fixed key as its tag.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class UnbindBindPhoneOldPhoneHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	UnbindBindPhoneOldPhoneHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UNBIND_BINDPHONE_OLDPHONE");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UNBIND_BINDPHONE_OLDPHONE", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UNBIND_BINDPHONE_OLDPHONE");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UNBIND_BINDPHONE_OLDPHONE");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The response is not read, and the callback receives only success and a null Bundle.
		callback.onSuccess("UNBIND_BINDPHONE_OLDPHONE", null);
	}

}
