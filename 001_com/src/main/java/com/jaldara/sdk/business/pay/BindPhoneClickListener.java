package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.login.BindPhoneActivity;

/**
 * 游客支付后绑定手机
 */
class BindPhoneClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	BindPhoneClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BindPhoneActivity.class));
		activity.finish();
	}
}
