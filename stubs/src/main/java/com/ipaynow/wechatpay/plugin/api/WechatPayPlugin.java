// Stand-in for the ipaynow WeChat pay plugin (billing service, not rebuilt): its result screen answers respCode "02" (cancel) unless a test sets respCode.
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatPayPlugin {
	public static String respCode = "02";
	private static WechatPayPlugin instance = new WechatPayPlugin();
	private Activity resultActivity;

	public static WechatPayPlugin getInstance() {
		return instance;
	}

	public WechatPayPlugin init(Activity activity) {
		resultActivity = activity;
		return this;
	}

	public WechatPayPlugin setCallResultActivity(Activity activity) {
		resultActivity = activity;
		return this;
	}

	public void pay(String sign) {
		resultActivity.startActivityForResult(new Intent(resultActivity, ResultActivity.class).putExtra("sign", sign), 11);
	}

	public static class ResultActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("respCode", respCode).putExtra("errorCode", "").putExtra("respMsg", ""));
			finish();
		}
	}
}
