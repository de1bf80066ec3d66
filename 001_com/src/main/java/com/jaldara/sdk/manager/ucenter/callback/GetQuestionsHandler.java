/*
 * Forwards a request's lifecycle events to an HttpCallback under a fixed operation key, after the
 * InitRequest behaviour runs. On success it reads the response's "data" object, which maps
 * question ids to question text. Each entry becomes a BindPqListItemData, and the list goes out in
 * a Bundle under "security_list".
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.os.Bundle;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GetQuestionsHandler extends InitRequest
{
	final UcenterApiImpl	owner;
	final HttpCallback	callback;

	GetQuestionsHandler(UcenterApiImpl owner, HttpCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onCancel()
	{
		super.onCancel();
		callback.onCancel("UCENTER_GETQUESTIONS");
	}

	@Override
	public void onFailure(String errorCode, String message)
	{
		super.onFailure(errorCode, message);
		callback.onFailure("UCENTER_GETQUESTIONS", errorCode, message);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		callback.onFinish("UCENTER_GETQUESTIONS");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		callback.onStart("UCENTER_GETQUESTIONS");
	}

	@Override
	public void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		// Created outside the try so that items collected before a JSON error are still sent.
		List<BindPqListItemData> list = new ArrayList<BindPqListItemData>();
		try
		{
			JSONObject data = response.getJSONObject("data");
			// Items follow the iteration order of the JSON object's keys, for example "1" then
			// "2".
			Iterator<String> keys = data.keys();
			while (keys.hasNext())
			{
				String qid = keys.next();
				String question = data.getString(qid);
				BindPqListItemData item = new BindPqListItemData(qid, question);
				list.add(item);
			}
		}
		catch (JSONException e)
		{}
		// Reached even when "data" is missing, in which case an empty list is sent and success is
		// still reported.
		Bundle out = new Bundle();
		// the whole question list is wrapped as the single element of the parcelable list
		ArrayList al = new ArrayList();
		al.add(list);
		out.putParcelableArrayList("security_list", al);
		callback.onSuccess("UCENTER_GETQUESTIONS", out);
	}

}
