/*
 * Lets a user ask for password recovery by username. The page collects a username plus an optional
 * QQ number and email, and sends them with act "manual_pwd" under the control type "username_pwd".
 * onCreate sets the layout and title first, then configures the fields, then wires the button. The
 * page passes itself to UcenterNetworkController as the IUserCenterImpl listener: prepare opens a
 * loading dialog, and action or error dismisses it and shows a one-button message whose button
 * also closes the page.
 */
package com.jaldara.sdk.login.findpwd;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.viewparse.ViewInject;

public class LoginRetrievePwdUsername extends AbstractTitleActivityPage implements OnClickListener, IUserCenterImpl {
	@ViewInject(id = R.id.olsdk_get_checkcode_button)
	private Button mButton;
	@ViewInject(id = R.id.username_bet)
	private BlockEditText mPhoneNumBet;
	@ViewInject(id = R.id.qq_bet)
	private BlockEditText mQQBet;
	@ViewInject(id = R.id.mail_bet)
	private BlockEditText mMailBet;

	private SDKTextDialog mSuccessDialog;
	private SDKTextDialog mErrorDialog;

	private SDKLoadingDialog mLoadingDialog;

	public LoginRetrievePwdUsername(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init sets the content layout and title first, because initView and initData work on the
		// annotated fields whose ids come from that layout.
		init();
		initView();
		initData();
	}

	private void initView() {
		mButton.setText(getContext().getString(R.string.olsdk_login_findpwd_otherMode_text));
		mPhoneNumBet.setHint(R.string.olsdk_login_bind_edittext_hint_UserName);
		mPhoneNumBet.setLabel(R.string.olsdk_login_bind_edittext_lable_UserName);
		mPhoneNumBet.setWidgetMargin(25);
		
		mQQBet.setHint(R.string.olsdk_login_retrieve_qq_hint);
		mQQBet.setLabel(R.string.olsdk_login_retrieve_QQ);
		mQQBet.setWidgetMargin(25);
		// Switches the QQ field to a numeric keyboard, since it expects a number.
		mQQBet.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		
		mMailBet.setHint(R.string.olsdk_login_retrieve_mail_hint);
		mMailBet.setLabel(R.string.olsdk_login_findpwd_Email_text);
		mMailBet.setWidgetMargin(25);
	}

	private void init() {
		initContentView(R.layout.olsdk_login_retrieve_username_layout);
		setTitleText(getContext().getString(R.string.olsdk_login_findpsw_title_text));
		setShowUCenter(false);
	}

	private void initData() {
		mButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only the username is required; empty QQ or mail values are still sent, as empty strings.
		if (mPhoneNumBet.getText().toString().equals("")) {
			Toast.makeText(activity, "用户名不能为空", Toast.LENGTH_LONG).show();
		} else {
			Parmers parmers = new Parmers();
			parmers.put("act", "manual_pwd");
			parmers.put("username", mPhoneNumBet.getText().toString());
			parmers.put("qq", mQQBet.getText().toString());
			parmers.put("mail", mMailBet.getText().toString());
			// getContext() is cast to Activity, so this page must be hosted by an Activity.
			UcenterNetworkController.getInstance(this).controller("username_pwd", parmers,
					(Activity) getContext());
		}
	}

	@Override
	public void action(String controllType, Object content) {
		// mLoadingDialog is only assigned in prepare, so action and error depend on prepare having
		// run first.
		mLoadingDialog.dismiss();
		mSuccessDialog = SDKDiloagManager.showMsgDialog(this,
				getContext().getString(R.string.olsdk_send_username_success),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mSuccessDialog.dismiss();
						LoginRetrievePwdUsername.this.finish();
					}
				}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
		// Hides the left button so the single acknowledge button is the only way to close the
		// dialog and finish the page.
		mSuccessDialog.dismissLeftButton();
	}

	@Override
	public void prepare() {
		mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity,
				R.string.olsdk_send_username);
	}

	@Override
	public void error(Result result) {
		mLoadingDialog.dismiss();
		// Shows the server's error text from Result; the page still finishes once the user
		// acknowledges it.
		mErrorDialog = SDKDiloagManager.showMsgDialog(this, result.getErrmsg(),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mErrorDialog.dismiss();
						LoginRetrievePwdUsername.this.finish();
					}
				}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
		mErrorDialog.dismissLeftButton();
	}
}
