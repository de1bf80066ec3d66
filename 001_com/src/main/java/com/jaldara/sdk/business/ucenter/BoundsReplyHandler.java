package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.BoundsBean;
import com.jaldara.sdk.manager.pay.domain.PayBoundsData;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 奖励记录请求回调（UcenterBoundsFragment）：标出已用完(余额为0)、已过期(etime早于现在)和有效期，
 * 分进四个列表，先显示未过期的
 */
class BoundsReplyHandler extends JsonHttpResponseHandler {
	final UcenterBoundsFragment fragment;

	BoundsReplyHandler(UcenterBoundsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		PayBoundsData data = JSON.parseObject(response.toString(), PayBoundsData.class);
		fragment.bounds = "1".equals(data.getSuccess()) && data.getData() != null ? data.getData() : new ArrayList<BoundsBean>();
		fragment.messages = data.getMessage();
		fragment.outedBounds = new ArrayList<BoundsBean>();
		fragment.unOutedBounds = new ArrayList<BoundsBean>();
		fragment.usedBounds = new ArrayList<BoundsBean>();
		fragment.unUsedBounds = new ArrayList<BoundsBean>();
		long now = System.currentTimeMillis() / 1000;
		for (BoundsBean bean : fragment.bounds) {
			bean.setUsed(Double.parseDouble(bean.getAmount_blance()) == 0);
			bean.setOutedDate(Long.valueOf(bean.getEtime()) < now);
			bean.setSetime(UcenterBoundsFragment.convert2String(bean.getStime()) + "-" + UcenterBoundsFragment.convert2String(bean.getEtime()));
			(bean.isOutedDate() ? fragment.outedBounds : fragment.unOutedBounds).add(bean);
			(bean.isUsed() ? fragment.usedBounds : fragment.unUsedBounds).add(bean);
		}
		fragment.mAdapter.setBounds(fragment.unOutedBounds);
		fragment.mAdapter.notifyDataSetChanged();
		View nullView = ((Activity) fragment.getContext()).findViewById(R.id.noDataLayout);
		nullView.setVisibility(fragment.unOutedBounds.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
