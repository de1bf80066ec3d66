package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;

/**
 * 游客支付后绑定手机 (the phone tab of the live account-security screen)
 */
class BindPhoneClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	BindPhoneClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AccountSecurityActivity.class).putExtra("pageIndex", 0));
		activity.finish();
	}
}
