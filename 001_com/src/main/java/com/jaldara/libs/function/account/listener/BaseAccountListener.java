package com.jaldara.libs.function.account.listener;

import android.os.Bundle;

/**
 * 空实现的账号监听
 */
public class BaseAccountListener implements IAccountListener {
	public void onPrepare() {
	}

	public void onComplete(Bundle values) {
	}

	public void onException(Bundle values) {
	}

	public void onCancel() {
	}
}
