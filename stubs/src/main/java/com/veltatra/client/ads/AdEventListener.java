// Stand-in for the video-ad SDK's event listener (ad service, not rebuilt).
package com.veltatra.client.ads;

public interface AdEventListener {
	int VIDEO_FINISHED = 1;

	void onAdEvent(int event, String message);
}
