/*
 * Bridges one request's lifecycle to an HttpCallback. Every override calls the InitRequest version
 * first and then passes the event on, tagged with this operation's fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class GetPhoneCodeHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	GetPhoneCodeHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_GETPHONECODE");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_GETPHONECODE", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_GETPHONECODE");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_GETPHONECODE");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// Nothing is read from the response; success arrives with a null Bundle.
		callback.onSuccess("UCENTER_GETPHONECODE", null);
	}
}
