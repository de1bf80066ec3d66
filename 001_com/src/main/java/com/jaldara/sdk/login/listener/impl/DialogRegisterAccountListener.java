/*
 * Uses the same dialog-gated flow as the login variant, with the register-in-progress text.
 * Results reach the base class only while the dialog is showing, and onCancel dismisses it after
 * the base cancel. The base class's empty doLoginThird is kept, so result code 109 here only shows
 * the error toast.
 */
package com.jaldara.sdk.login.listener.impl;

import android.app.Activity;
import android.os.Bundle;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;

public class DialogRegisterAccountListener extends SimpleAccountListener {

	public DialogRegisterAccountListener(Activity context) {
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
				R.string.olsdk_login_register_ing_text);
	}
}
