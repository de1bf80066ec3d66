package com.jaldara.sdk.business.login;

import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.R;

/**
 * 本机号码快速登录时发送验证码失败：关闭页面并提示发送失败
 */
class RegisterVerifyCodeListener extends BaseLoadListener {

	final AutoPhoneRegisterActivity activity;

	RegisterVerifyCodeListener(AutoPhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Result result) {
		super.onError(result);
		activity.finish();
		Toast.makeText(activity, R.string.olsdk_send_code_toast_error_text, Toast.LENGTH_LONG).show();
	}
}
