package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.os.Bundle;

import com.jaldara.sdk.login.listener.impl.SimpleAccountListener;

/**
 * 自动绑定手机的结果：照常处理，结果状态为2时关闭页面
 */
class AutoBindPhoneListener extends SimpleAccountListener {

	final AutoBindPhoneActivity page;

	AutoBindPhoneListener(Activity context, AutoBindPhoneActivity page) {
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
