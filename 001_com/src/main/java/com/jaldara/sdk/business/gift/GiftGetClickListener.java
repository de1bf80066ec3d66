/*
 * Handles a tap on a gift's get button. It first records the gift's id on the fragment. A user
 * with no phone number gets a toast and is sent to AccountSecurityActivity with pageIndex 0.
 * Otherwise GiftManager is asked to gain the gift, using the user's id, the user's name and the
 * gift id as a string, with the fragment as the receiver.
 */
package com.jaldara.sdk.business.gift;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;
import com.jaldara.sdk.manager.gift.GiftManager;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;

class GiftGetClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;
	private final GiftInfo info;

	GiftGetClickListener(GiftListAdapter adapter, GiftInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The id is recorded before the phone check, so it is stored on both branches.
		adapter.fragment.recordId(info.getId());
		if (StringUtils.isEmpty(adapter.fragment.user.getPhonenumber())) {
			adapter.fragment.showToast(R.string.olsdk_user_has_no_phone);
			adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),
					AccountSecurityActivity.class).putExtra("pageIndex", 0));
		} else {
			// 领取礼包码，结果以 GIFT_GAINCODE 回到 fragment
			GiftManager.gainGift(adapter.fragment.getActivity(), adapter.fragment.user.getUserid(),
					adapter.fragment.user.getUsername(), String.valueOf(info.getId()), adapter.fragment);
			adapter.fragment.onResume();
		}
		
	}
}
