package com.jaldara.sdk.business.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 视频播放完成后显示"完成"按钮
 */
class StaPayHandler extends Handler {
	final StaPayActivity activity;

	StaPayHandler(StaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.mzw_sdk_id_stapay_showvideo.setVisibility(View.GONE);
		activity.mzw_sdk_id_stapay_donebtn.setVisibility(View.VISIBLE);
	}
}
