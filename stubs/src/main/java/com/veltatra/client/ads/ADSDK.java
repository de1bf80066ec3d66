// Stand-in for the video-ad SDK (ad service, not rebuilt): no ad is loaded and no video finishes unless a test sets adStatus / videoFinished.
package com.veltatra.client.ads;

import android.app.Activity;

public class ADSDK {
	public static int adStatus = 0;
	public static boolean videoFinished = false;
	private static ADSDK instance = new ADSDK();
	private AYAdParams params;

	public static ADSDK getInstance() {
		return instance;
	}

	public void init(Activity activity, AYAdParams params) {
		this.params = params;
	}

	public int getAdStatus(Activity activity) {
		return adStatus;
	}

	public void showAdVideo(Activity activity) {
		if (videoFinished && params != null && params.listener != null) {
			params.listener.onAdEvent(AdEventListener.VIDEO_FINISHED, "");
		}
	}

	public void load(Activity activity) {
	}

	public void release(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}
}
