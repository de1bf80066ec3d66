package com.jaldara.sdk.business.pay;

import com.veltatra.client.ads.AdEventListener;

/**
 * 视频广告事件：播放完成时通知页面
 */
class StaPayAdEventListener implements AdEventListener {
	final StaPayActivity activity;

	StaPayAdEventListener(StaPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdEvent(int event, String message) {
		if (event == VIDEO_FINISHED) {
			activity.handler.sendEmptyMessage(event);
		}
	}
}
