/*
 * Static helpers that configure, build and show the dialog subclasses in one call. Each returns
 * the shown instance so the caller can dismiss it later. Flags and texts are set before build,
 * because build reads them, and dismiss listeners are attached after build, because they need the
 * created Dialog.
 */
package com.jaldara.sdk.general.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.general.page.ActivityPage;

public class SDKDiloagManager {
	public static SDKLoadingDialog showLoginDialog(Activity activity,
			int msgId) {
		SDKLoadingDialog dialog = new SDKLoadingDialog();
		dialog.setText(msgId);
		dialog.dismissLeftButton();
		dialog.dismissRightButton();
		dialog.build(activity);
		// Any dismissal, including a tap outside the dialog, calls AccountManager.cancle(0), so
		// closing this dialog by any route runs that call.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				AccountManager.cancle(0);
			}
		});
		dialog.show();
		return dialog;
	}

	public static SDKLoadingDialog showLoadingDialog(Activity activity,
			int loadingMsgId) {
		SDKLoadingDialog mLoadingDialog = new SDKLoadingDialog();
		// Both flags are set before build, so build hides both buttons and both dividers.
		mLoadingDialog.setShowLeftButton(false);
		mLoadingDialog.setShowRightButton(false);
		mLoadingDialog.setText(loadingMsgId);
		mLoadingDialog.build(activity);
		mLoadingDialog.show();
		return mLoadingDialog;
	}

	public static SDKLoadingDialog showLoadingDialog(Activity activity,
			String loadingMsg) {
		SDKLoadingDialog mLoadingDialog = new SDKLoadingDialog();
		mLoadingDialog.setShowLeftButton(false);
		mLoadingDialog.setShowRightButton(false);
		mLoadingDialog.setText(loadingMsg);
		mLoadingDialog.build(activity);
		mLoadingDialog.show();
		return mLoadingDialog;
	}

	public static SDKTextDialog showMsgDialog(ActivityPage page, String text,
			View.OnClickListener rightClickListener, int leftText,
			int rightText, DialogInterface.OnDismissListener dismissListener) {
		SDKTextDialog mMsgDialog = new SDKTextDialog();
		mMsgDialog.setLeftTextId(leftText);
		mMsgDialog.setRightTextId(rightText);
		mMsgDialog.setRightClickListener(rightClickListener);
		// page.getContext() is cast to Activity, so the page must be hosted by an Activity.
		mMsgDialog.build((Activity) page.getContext());
		mMsgDialog.setOnDismissListener(dismissListener);
		// Text is set after build because SDKTextDialog.setText(String) writes straight to the
		// view that build creates; null or empty text leaves the layout's own text.
		mMsgDialog.setText(text);
		mMsgDialog.show();
		return mMsgDialog;
	}

	public static SDKTextDialog showMsgDialog(ActivityPage page, int textId,
			View.OnClickListener leftClickListener,
			View.OnClickListener rightClickListener, int leftText,
			int rightText, DialogInterface.OnDismissListener dismissListener) {
		SDKTextDialog mMsgDialog = new SDKTextDialog();
		// A null left listener hides the left button; the right button stays, even with a null
		// listener.
		if (leftClickListener == null) {
			mMsgDialog.setShowLeftButton(false);
		} else {
			mMsgDialog.setLeftClickListener(leftClickListener);
			mMsgDialog.setShowLeftButton(true);
		}
		mMsgDialog.setLeftTextId(leftText);
		mMsgDialog.setRightTextId(rightText);
		mMsgDialog.setRightClickListener(rightClickListener);
		mMsgDialog.build((Activity) page.getContext());
		mMsgDialog.setOnDismissListener(dismissListener);
		mMsgDialog.setText(textId);
		mMsgDialog.show();
		return mMsgDialog;
	}
}
