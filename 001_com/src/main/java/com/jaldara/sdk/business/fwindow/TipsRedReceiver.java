/*
 * On any broadcast, hides the given activity's feedback red dot and then asks FloatWindowHelper to
 * refresh the red tips.
 */
package com.jaldara.sdk.business.fwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class TipsRedReceiver extends BroadcastReceiver {
	final MzwFloatWindowCenterActivity activity;

	TipsRedReceiver(MzwFloatWindowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 隐藏反馈消息
		activity.mzw_sdk_id_feedback_tips_red.setVisibility(View.GONE);
		// Runs after the dot is hidden.
		FloatWindowHelper.refreshTipsRed();
	}
}
