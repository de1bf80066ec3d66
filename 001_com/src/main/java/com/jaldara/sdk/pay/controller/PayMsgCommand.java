/*
 * Drives the payment dialogs from any thread. Each public method stores a command and posts this
 * object to the activity's UI thread. There, run shows or dismisses the loading dialog, or shows
 * the failure message. The command is a single field read when run executes, so if two calls are
 * posted before the first runs, both act on the later command.
 */
package com.jaldara.sdk.pay.controller;

import android.app.Activity;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.general.views.dialogs.DismissClickListener;

/**
 * 支付消息接受
 */
public class PayMsgCommand implements Runnable {

	public static enum Command {
		ERROR, LOADING, SUCCESS, VERIFYCODE
	}

	private Activity mActivity;

	private Command mCommand;

	private SDKTextDialog mMsgDialog;

	private SDKLoadingDialog mLoadingDialog;

	public PayMsgCommand(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void run() {
		// VERIFYCODE and SUCCESS only close the loading dialog; ERROR also shows the failure
		// message.
		switch (mCommand) {
		case VERIFYCODE:
		case SUCCESS:
			dismissLoadingDialog();
			break;
		case ERROR:
			dismissLoadingDialog();
			showMsgDialog(R.string.olsdk_pay_dialog_fail_message_01_text);
			break;
		case LOADING:
			showLoadingDialog();
			break;
		}
	}

	/**
	 * 显示提示对话框
	 * 
	 * @param resId
	 *            提示内容
	 */
	private void showMsgDialog(int resId) {
		// The message dialog is built once and reused; later errors only change its text.
		if (mMsgDialog == null) {
			mMsgDialog = new SDKTextDialog();
			mMsgDialog.setShowLeftButton(false);
			mMsgDialog.setRightTextId(R.string.olsdk_pay_dialog_fail_iKnow_button_text);
			mMsgDialog.setRightClickListener(new DismissClickListener(
					mMsgDialog));
			mMsgDialog.build(mActivity);
		}
		mMsgDialog.setText(resId);
		mMsgDialog.show();
	}

	/**
	 * 显示loading等待对话框
	 */
	private void showLoadingDialog() {
		// Each LOADING keeps only the newest dialog, so dismissLoadingDialog closes only that one.
		mLoadingDialog = SDKDiloagManager.showLoadingDialog(mActivity,
				R.string.olsdk_paying);
	}

	/**
	 * 关闭loading等待对话框
	 */
	private void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	public void error() {
		mCommand = Command.ERROR;
		mActivity.runOnUiThread(this);
	}

	public void loading() {
		mCommand = Command.LOADING;
		mActivity.runOnUiThread(this);
	}

	public void success() {
		mCommand = Command.SUCCESS;
		mActivity.runOnUiThread(this);
	}

	public void verify() {
		mCommand = Command.VERIFYCODE;
		mActivity.runOnUiThread(this);
	}
}
