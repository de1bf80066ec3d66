/*
 * Fades the shown ball to half opacity on API 11+, queues FloatWindowHandler's tuck message two
 * seconds later, then refreshes the layout.
 */
package com.jaldara.sdk.business.fwindow;

import android.annotation.SuppressLint;
import android.os.Build;

class HideAlphaTask implements Runnable {

	final FloatWindowView view;

	HideAlphaTask(FloatWindowView floatWindowView) {
		view = floatWindowView;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		if (!view.rootLayout.isShown()) {
			return;
		}
		// 若android版本大于3.0则执行渐隐效果
		if (Build.VERSION.SDK_INT >= 11) {
			view.rootLayout.setAlpha(0.5f);
			view.handler.sendEmptyMessageDelayed(1, 2000);
		}
		view.refreshLayout();
	}

}
