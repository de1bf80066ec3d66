// Stand-in for the video-ad SDK's init parameters (ad service, not rebuilt).
package com.veltatra.client.ads;

public class AYAdParams {
	AdEventListener listener;

	public AYAdParams setLogSwitch(boolean on) {
		return this;
	}

	public AYAdParams setmDebug(boolean debug) {
		return this;
	}

	public AYAdParams setmAdSlotId(String slotId) {
		return this;
	}

	public AYAdParams setmAppId(String appId) {
		return this;
	}

	public AYAdParams setAdEventListener(AdEventListener listener) {
		this.listener = listener;
		return this;
	}
}
