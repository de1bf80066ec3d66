package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.R;

/**
 * 发送验证码的结果：成功提示已发往该号码；失败时停掉重发倒计时（按钮恢复可点）并提示发送失败
 */
class SendCodeCallback extends BaseLoadListener {

	final Activity activity;

	final String phone;

	final CountDownTimer timer;

	SendCodeCallback(Activity activity, String phone, CountDownTimer timer) {
		this.activity = activity;
		this.phone = phone;
		this.timer = timer;
	}

	@Override
	public void onComplete(IDao.ResultType resultType) {
		super.onComplete(resultType);
		String str = String.format(activity.getString(R.string.olsdk_send_code_toast_text), phone);
		Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(Result result) {
		super.onError(result);
		if (timer != null) {
			timer.cancel();
			timer.onFinish();
		}
		Toast.makeText(activity, R.string.olsdk_send_code_toast_error_text, Toast.LENGTH_LONG).show();
	}
}
