package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.os.Bundle;

import com.jaldara.sdk.login.listener.impl.SimpleAccountListener;

/**
 * 本机号码快速登录的结果：照常处理，结果状态为2时关闭页面
 */
class RegisterPhoneListener extends SimpleAccountListener {

	final AutoPhoneRegisterActivity page;

	RegisterPhoneListener(Activity context, AutoPhoneRegisterActivity page) {
		super(context);
		this.page = page;
	}

	@Override
	public void onComplete(Bundle values) {
		super.onComplete(values);
		if (values.getInt("state") == 2) {
			page.finish();
		}
	}
}
