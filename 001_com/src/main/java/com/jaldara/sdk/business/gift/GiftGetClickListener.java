package com.jaldara.sdk.business.gift;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.lib.utils.StringUtils;
import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.http.SignUtils;
import com.jaldara.sdk.manager.gift.GiftApi;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.HashMap;

class GiftGetClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;
	private final GiftInfo info;

	GiftGetClickListener(GiftListAdapter adapter, GiftInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The gift is marked seen even when the claim is not sent.
		adapter.fragment.recordId(info.getId());
		Parmers params;
		if (StringUtils.isEmpty(adapter.fragment.user.getPhonenumber())) {
			adapter.fragment.showToast(R.string.olsdk_user_has_no_phone);
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),
					AccountSecurityActivity.class).putExtra("idx", 2));
		} else {
			// 构建并封装参数
			HashMap<String, String> paramsMaps = RequestParamsBuilder.buildCommonParams();
			paramsMaps.put("userid", adapter.fragment.user.getUserid());
			paramsMaps.put("username", adapter.fragment.user.getUsername());
			paramsMaps.put("giftid", String.valueOf(info.getId()));

			// Parameters are signed before copying into Parmers, so the copy carries the signed
			// values.
			SignUtils.encryptParams(paramsMaps);
			params = new Parmers();
			params.addAll(paramsMaps);
			GiftApi.exchangeGiftCode(adapter.fragment.getActivity(), params, adapter.fragment);
			// The list reload starts right after the exchange request, before its result;
			// onSuccess reloads again on status 200.
			adapter.fragment.onResume();
		}
		
	}
}
