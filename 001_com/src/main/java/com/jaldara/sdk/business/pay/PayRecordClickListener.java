package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.ucenter.UcenterPayRecordActivity;

/**
 * 查看支付记录
 */
class PayRecordClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	PayRecordClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, UcenterPayRecordActivity.class));
	}
}
