/*
 * Relays the lifecycle of one request to an HttpCallback. Every override runs the InitRequest
 * version first and then notifies the callback under this operation's fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class UnbindGetPhoneCodeHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	UnbindGetPhoneCodeHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_UNBIND_GETPHONECODE");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_UNBIND_GETPHONECODE", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_UNBIND_GETPHONECODE");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_UNBIND_GETPHONECODE");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// No data is taken from the response; success is reported with a null Bundle.
		callback.onSuccess("UCENTER_UNBIND_GETPHONECODE", null);
	}

}
