/*
 * Forwards each lifecycle event of one request to an HttpCallback under a fixed operation key,
 * after the InitRequest behaviour runs. On success it reads the response's "msg" string rather
 * than "row" and parses it with fastjson into a BindPqAnswerData. The result is passed as a
 * Serializable under "get_answer".
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;

import org.json.JSONException;
import org.json.JSONObject;

class GetQuestionsUidHandler extends InitRequest
{
	final UcenterApiImpl		owner;

	final HttpCallback	callback;

	GetQuestionsUidHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_GETQUESTIONS_UID");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_GETQUESTIONS_UID", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_GETQUESTIONS_UID");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_GETQUESTIONS_UID");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		try
		{
			// A missing "msg" key makes getString throw JSONException, which ends in a success
			// report with no Bundle.
			BindPqAnswerData data = JSON.parseObject(response.getString("msg"), BindPqAnswerData.class);
			// A null parse result is likewise reported as success with a null Bundle.
			if (data != null)
			{
				Bundle out = new Bundle();
				out.putSerializable("get_answer", data);
				callback.onSuccess("UCENTER_GETQUESTIONS_UID", out);
			}
			else
			{
				callback.onSuccess("UCENTER_GETQUESTIONS_UID", null);
			}
		}
		catch (JSONException e)
		{
			callback.onSuccess("UCENTER_GETQUESTIONS_UID", null);
		}
	}
}
