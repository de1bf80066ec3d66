/*
 * Forwards each lifecycle event of one request to an HttpCallback under a fixed operation key,
 * after the InitRequest behaviour runs. On success it copies the response's "msg" string into a
 * Bundle under the key "msg".
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmAnswerHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ConfirmAnswerHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_CONFIRMANSWER");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_CONFIRMANSWER", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_CONFIRMANSWER");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_CONFIRMANSWER");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		try
		{
			// If the response has no "msg" key, getString throws JSONException and control goes to
			// the catch below.
			String msg = response.getString("msg");
			Bundle out = new Bundle();
			out.putString("msg", msg);
			callback.onSuccess("UCENTER_CONFIRMANSWER", out);
		}
		catch (JSONException e)
		{
			// A missing message still counts as success; only the Bundle is left out.
			callback.onSuccess("UCENTER_CONFIRMANSWER", null);
		}
	}

}
