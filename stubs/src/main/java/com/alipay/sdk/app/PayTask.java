// Stand-in for the Alipay Android SDK's PayTask (billing service, not rebuilt): answers "cancelled" (6001) unless a test sets result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public static String result = "resultStatus={6001};memo={用户取消};result={}";

	public PayTask(Activity activity) {
	}

	public String getVersion() {
		return "stand-in";
	}

	public String pay(String orderInfo, boolean showLoading) {
		return result;
	}
}
