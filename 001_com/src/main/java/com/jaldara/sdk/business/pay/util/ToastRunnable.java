/*
 * Runnable that shows the pay-failed custom toast with its context. PayOrderHelper posts it
 * through runOnUiThread.
 */
package com.jaldara.sdk.business.pay.util;

import android.content.Context;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ToastUtils;

final class ToastRunnable implements Runnable {
	final Context context;
	
	ToastRunnable(Context context) {
		this.context = context;
	}
	
	@Override
	public void run() {
		ToastUtils.showCustomToast(context,R.layout.mzw_toast_pay_failed);
	}
}
