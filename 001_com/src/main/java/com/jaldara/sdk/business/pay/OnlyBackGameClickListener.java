package com.jaldara.sdk.business.pay;

import android.view.View;

import com.jaldara.sdk.core.app.MzwApplication;

/**
 * 返回游戏：关闭支付页面
 */
class OnlyBackGameClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	OnlyBackGameClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MzwApplication.getInstance().finishAllActivities();
		activity.finish();
	}
}
