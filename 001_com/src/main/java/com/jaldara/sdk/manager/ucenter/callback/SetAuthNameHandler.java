/*
 * Forwards lifecycle events to an HttpCallback under a fixed operation key, after the InitRequest
 * behaviour runs. It differs from the other handlers in that it checks a result code inside the
 * body before reporting success.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.AuthNameResponse;

import org.json.JSONObject;

class SetAuthNameHandler extends InitRequest
{
	final UCenterClient		owner;
	final HttpCallback		callback;

	SetAuthNameHandler(UCenterClient owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_SETAUTHNAME");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_SETAUTHNAME", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_SETAUTHNAME");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_SETAUTHNAME");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// The response is serialized back to text and parsed with fastjson to read its code and
		// msg.
		AuthNameResponse data = JSON.parseObject(response.toString(), AuthNameResponse.class);
		// A code of 0 counts as success. Any other code, such as 7, goes through this class's
		// onFailure with errorCode "7" and the body's msg, so both the InitRequest failure path
		// and the callback's onFailure run.
		if (data.getCode() == 0)
			callback.onSuccess("UCENTER_SETAUTHNAME", null);
		else
			onFailure(String.valueOf(data.getCode()), data.getMsg());
	}

}
