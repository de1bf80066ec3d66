package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.os.Bundle;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.login.listener.impl.SimpleAccountListener;

/**
 * 自动读取验证码后的登录结果：登录框还在时关掉它并照常处理；登录框已关则只关掉自动读取
 */
class VerifyCodeCallback extends SimpleAccountListener {

	final SendCodeActivity page;

	VerifyCodeCallback(Activity context, SendCodeActivity page) {
		super(context);
		this.page = page;
	}

	@Override
	public void onComplete(Bundle values) {
		if (page.dialog.isShowing()) {
			page.dialog.dismiss();
			super.onComplete(values);
		} else {
			AccountManager.show = false;
		}
	}

	@Override
	public void onException(Bundle values) {
		if (page.dialog.isShowing()) {
			page.dialog.dismiss();
			super.onException(values);
		} else {
			AccountManager.show = false;
		}
	}

	@Override
	public void onCancel() {
		page.dialog.dismiss();
	}
}
