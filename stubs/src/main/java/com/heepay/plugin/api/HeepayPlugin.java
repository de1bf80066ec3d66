// Stand-in for the Heepay pay plugin (billing service, not rebuilt): answers respCode "02" (cancel) through the ipaynow-style result screen unless a test sets respCode.
package com.heepay.plugin.api;

import android.app.Activity;
import android.content.Intent;

import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;

public class HeepayPlugin {
	public static void pay(Activity activity, String payInfo) {
		activity.startActivityForResult(new Intent(activity, WechatPayPlugin.ResultActivity.class).putExtra("payinfo", payInfo), 12);
	}
}
