/*
 * Wraps the base login listener with a loading dialog. onPrepare shows the dialog. onComplete and
 * onException hand their result to the base class only while the dialog is still showing, so a
 * result that arrives after onCancel has dismissed it is dropped. For a third-party account that
 * must register, RegisterThirdPage opens with the bundle the base class prepared.
 */
package com.jaldara.sdk.login.listener.impl;

import android.app.Activity;
import android.os.Bundle;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.login.RegisterThirdPage;

public class DialogLoginAccountListener extends SimpleAccountListener {

	public DialogLoginAccountListener(Activity context) {
		super(context);
	}

	private SDKLoadingDialog dialog;

	@Override
	public void onPrepare() {
		super.onPrepare();
		showDialog();
	}

	@Override
	public void onComplete(Bundle values) {
		// The dialog field is set only in onPrepare, so onPrepare must run before any result
		// arrives.
		if (dialog.isShowing()) {
			dialog.dismiss();
			super.onComplete(values);
		}
	}

	@Override
	public void onException(Bundle values) {
		if (dialog.isShowing()) {
			dialog.dismiss();
			super.onException(values);
		}
	}

	@Override
	public void onCancel() {
		super.onCancel();
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void showDialog() {
		dialog = SDKDiloagManager.showLoginDialog(mContext,
				R.string.olsdk_login_login_ing_text);
	}

	@Override
	protected void doLoginThird(Bundle bundle) {
		PageUtils.startPage(mContext, RegisterThirdPage.class, bundle);
	}
}
