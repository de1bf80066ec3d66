/*
 * Adapts one request's lifecycle to an HttpCallback. Each override first runs the InitRequest
 * behaviour and then forwards the same event to the stored callback, tagged with this operation's
 * fixed key.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONObject;

class AddBindHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	AddBindHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_ADDBIND");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_ADDBIND", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_ADDBIND");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_ADDBIND");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The response body is dropped here, so listeners learn only that the call succeeded and
		// receive a null Bundle.
		callback.onSuccess("UCENTER_ADDBIND", null);
	}
}
