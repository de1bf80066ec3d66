/*
 * Lazily created shared holder for one loading dialog and one message dialog. Each create method
 * builds a fresh dialog from its layout and stores it together with its text view. The set, show
 * and dismiss methods then act on the most recently created dialog.
 */
package com.jaldara.sdk.ucenter.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;

public class UCenterDialog {

	private TextView loadingText;
	private TextView msgText;

	private Dialog uLoadingDialog;
	private Dialog uTextDialog;
	
	/**
	 * Must follow createLoadingDialog, since loadingText is null until then; it returns the dialog
	 * so the caller can show it.
	 */
	public Dialog setLoadingText(String msg){
		loadingText.setText(msg);
		return uLoadingDialog;
	}
	
	public Dialog setMsgText(String msg){
		msgText.setText(msg);
		return uTextDialog;
	}
	
	
	private static UCenterDialog uCenterDialog;
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static UCenterDialog getInstance(){
		if(uCenterDialog == null){
			uCenterDialog = new UCenterDialog();
		}
		return uCenterDialog;
	}
	
	public Dialog createLoadingDialog(Activity activity,String msg){
		// Each call replaces the stored dialog and text view; a dialog created earlier is not
		// dismissed here.
		uLoadingDialog = new Dialog(activity, R.style.FullHeightDialog);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.olsdk_ucenter_loading_dialog, null);
		loadingText = (TextView) dialogView.findViewById(R.id.loadingMsg);
		loadingText.setText(msg);
		uLoadingDialog.setContentView(dialogView, params);
		uLoadingDialog.setCanceledOnTouchOutside(false);
		return uLoadingDialog;
	}
	
	public Dialog createTextDialog(Activity activity,String msg,View.OnClickListener listener){
		uTextDialog = new Dialog(activity, R.style.FullHeightDialog);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.olsdk_ucenter_text_dialog, null);
		msgText = (TextView) dialogView.findViewById(R.id.dialogMsg);
		Button dialogButton = (Button) dialogView.findViewById(R.id.dialogButton);
		msgText.setText(msg);
		// With a null listener the button gets no click handler.
		if(listener != null){
			dialogButton.setOnClickListener(listener);
		}
		uTextDialog.setCanceledOnTouchOutside(false);
		uTextDialog.setContentView(dialogView, params);
		return uTextDialog;
	}
	
	public void showLoadingDialog(){
		// Showing is skipped when no dialog was created or it is already visible.
		if(uLoadingDialog != null && !uLoadingDialog.isShowing()){
			uLoadingDialog.show();
		}
	}
	
	public void showTextDialog(){
		if(uTextDialog != null && !uTextDialog.isShowing()){
			uTextDialog.show();
		}
	}
	
	public void dismissLoadingDialog(){
		// Only null is checked, so this is called whether or not the dialog is showing.
		if(uLoadingDialog != null){
			uLoadingDialog.dismiss();
		}
	}
	
	public void dismissTextDialog(){
		if(uTextDialog != null){
			uTextDialog.dismiss();
		}
	}
}
