/*
 * Forwards a request's lifecycle events to an HttpCallback under a fixed operation key, after the
 * InitRequest behaviour runs. On success it parses the response's "row" string with fastjson into
 * a BindPqAnswerData. That object is passed on as a Serializable under "get_answer".
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;

import org.json.JSONException;
import org.json.JSONObject;

class GetBindHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	GetBindHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_GETBIND");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_GETBIND", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_GETBIND");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_GETBIND");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		try
		{
			// A missing "row" key makes getString throw JSONException, which is handled by the
			// catch below.
			BindPqAnswerData data = JSON.parseObject(response.getString("row"), BindPqAnswerData.class);
			// A null parse result is still reported as success, but with a null Bundle instead of
			// data.
			if (data != null)
			{
				Bundle out = new Bundle();
				out.putSerializable("get_answer", data);
				callback.onSuccess("UCENTER_GETBIND", out);
			}
			else
			{
				callback.onSuccess("UCENTER_GETBIND", null);
			}
		}
		catch (JSONException e)
		{
			// Same outcome as a null parse: success with no Bundle.
			callback.onSuccess("UCENTER_GETBIND", null);
		}
	}
}
