package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.act.PosterFullScreenActivity;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;

/**
 * 支付活动：全屏打开活动页面（与悬浮窗活动菜单同一页面）
 */
class ActiveTargetClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	ActiveTargetClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = "http://topic.gameportal.example/requestactive"
				+ ParamBuilder.buildSignedParams(activity.mUser.getUserid(), AppInfoUtils.getAppKey(activity),
						String.valueOf(AppInfoUtils.getSdkVersion(activity)));
		activity.startActivity(new Intent(activity, PosterFullScreenActivity.class).putExtra("url", url));
	}
}
