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

class ModifyPwdGetEmailCodeHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	ModifyPwdGetEmailCodeHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_MODIFYPWD_GETEMAILCODE");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_MODIFYPWD_GETEMAILCODE", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_MODIFYPWD_GETEMAILCODE");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_MODIFYPWD_GETEMAILCODE");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		try
		{
			// Without a "msg" key, getString throws JSONException and control passes to the catch
			// below.
			String msg = response.getString("msg");
			Bundle out = new Bundle();
			out.putString("msg", msg);
			callback.onSuccess("UCENTER_MODIFYPWD_GETEMAILCODE", out);
		}
		catch (JSONException e)
		{
			// Success is still reported, only without a Bundle.
			callback.onSuccess("UCENTER_MODIFYPWD_GETEMAILCODE", null);
		}
	}

}
