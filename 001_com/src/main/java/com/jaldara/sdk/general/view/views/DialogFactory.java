/*
 * Builds and shows two preset dialogs in one call each: a progress dialog with no buttons, and a
 * text dialog with two buttons. The order of calls matters. Settings that build reads are set
 * before build, and calls that need the dialog or its text view come after build.
 */
package com.jaldara.sdk.general.view.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * 
 * DialogFactory
 * 
 */
public class DialogFactory {

	public static ProgressDialogBuilder showProgressDialog(Activity context, String message) {
		ProgressDialogBuilder builder = new ProgressDialogBuilder();
		// Both buttons are switched off before build, so build hides the buttons and every
		// divider.
		builder.setLeftVisible(false);
		builder.setRightVisible(false);
		builder.setMessage(message);
		builder.build(context);
		builder.show();
		return builder;
	}

	public static TextDialogBuilder showTextDialog(Activity context, String message, 
			View.OnClickListener clickListener, int leftText, int rightText, final DialogInterface.OnDismissListener listener) {
		TextDialogBuilder builder = new TextDialogBuilder();
		TextDialogBuilder builder2 = new TextDialogBuilder();
		builder2.setLeftText(leftText);
		builder2.setRightText(rightText);
		builder2.setRightListener(clickListener);
		builder2.build(context);
		// The dismiss listener and the message come after build, because build creates both the
		// dialog and its text view.
		builder2.setOnDismissListener(listener);
		builder2.setMessage(message);
		builder2.show();
		return builder2;
	}
}
