package com.jaldara.sdk.business.ucenter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 充值记录分页请求回调（UcenterPayRecordFragment）：回复是一页记录的 JSON 数组，追加到 fragment.records
 */
class PayRecordPageHandler extends JsonHttpResponseHandler {
	final UcenterPayRecordFragment fragment;

	PayRecordPageHandler(UcenterPayRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		List<UserPayRecordBean> page = JSON.parseArray(response.toString(), UserPayRecordBean.class);
		fragment.records.addAll(page);
		fragment.loadingView.setVisibility(View.GONE);
		if (fragment.records.isEmpty()) {
			fragment.nullData();
			return;
		}
		// 不足一页(32条)即没有更多记录，不再翻页
		fragment.isCoutinue = page.size() >= 32;
		if (!fragment.isCoutinue) {
			fragment.moreView.findViewById(R.id.payRecordLoadingBar).setVisibility(View.GONE);
			((TextView) fragment.moreView.findViewById(R.id.moreText)).setText(R.string.mzw_sdk_no_more_data);
		}
		fragment.count = fragment.records.size();
		fragment.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		fragment.showError();
	}
}
