/*
 * Click listener that dismisses the SDKDialog handed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.jaldara.sdk.general.views.dialogs;

import android.view.View;

import com.jaldara.sdk.general.views.SDKDialog;

/**
 * 简单提示框点击事件监听器。
 */
public class DismissClickListener implements View.OnClickListener {

	public DismissClickListener(SDKDialog dialog) {
		mDialog = dialog;
	}

	private SDKDialog mDialog;

	@Override
	public void onClick(View v) {
		mDialog.dismiss();
	}

}
