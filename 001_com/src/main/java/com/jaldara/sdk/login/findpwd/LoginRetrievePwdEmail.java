/*
 * A page for recovering a password by email: it checks the typed address, then sends an
 * "email_pwd" request through UcenterNetworkController with itself as the IUserCenterImpl
 * callback. prepare() opens a loading dialog, and action() and error() both dismiss that same
 * dialog, so they depend on prepare() having set it. On success the address appears in the prompt
 * text and a dialog is shown whose button closes the page; on failure the server's error message
 * is shown in a dialog that only closes itself.
 */
package com.jaldara.sdk.login.findpwd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

public class LoginRetrievePwdEmail extends AbstractTitleActivityPage implements View.OnClickListener, IUserCenterImpl {

	private SDKLoadingDialog mLoadingDialog;
	private SDKTextDialog mErrorDialog;
	private SDKTextDialog mSuccessDialog;

	@ViewInject(id = R.id.olsdk_register_code_bet)
	private BlockEditText mPhoneNumBet;

	@ViewInject(id = R.id.olsdk_get_checkcode_button)
	private Button mButton;

	@ViewInject(id = R.id.promptText)
	private TextView mPromptText;

	public LoginRetrievePwdEmail(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
		initView();
		initData();
	}

	/**
	 * Reuses the shared find-password layout, turning its phone field into an email field by
	 * swapping the button text, hint and label.
	 */
	private void initView() {
		mButton.setText(getContext().getString(R.string.olsdk_login_findpwd_sendEmail_button_text));
		mPhoneNumBet.setHint(R.string.olsdk_login_findpwd_Email_edittext_hint);
		mPhoneNumBet.setLabel(R.string.olsdk_login_findpwd_Email_text);
		mPhoneNumBet.setWidgetMargin(25);
	}

	private void init() {
		initContentView(R.layout.olsdk_login_pager_findpsw_layout2);
		setTitleText(getContext().getString(R.string.olsdk_login_findpsw_title_text));

		setShowUCenter(false);
	}

	private void initData() {
		mButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The trimmed text is checked first for emptiness and then for email format; either
		// failure only shows a toast and sends no request.
		if(mPhoneNumBet.getText().toString().trim().equals("")){
			Toast.makeText(activity, "邮箱地址不能为空",Toast.LENGTH_LONG).show();		
		}else if(!RegexUtils.isEmail(mPhoneNumBet.getText().toString().trim())){
			Toast.makeText(activity, "请填入正确的邮箱地址",Toast.LENGTH_LONG).show();
		}else{
			Parmers params = new Parmers();
			params.put("act", "email_pwd");
			// The address is sent as typed, without trimming.
			params.put("mail", mPhoneNumBet.getText().toString());
			// "email_pwd" is the same value as Constants.RETRIEVE_EMAIL; this page is passed as
			// the receiver of the request's results.
			UcenterNetworkController.getInstance(this).controller("email_pwd", params, (Activity)getContext());
		}
	}

	@Override
	public void action(String controllType, Object content) {
		// The prompt reads the field again, so it shows whatever the field holds when the result
		// arrives.
		mPromptText.setVisibility(View.VISIBLE);
		mPromptText.setText("邮件已发送:" + mPhoneNumBet.getText().toString());
		mLoadingDialog.dismiss();
		
		// The success dialog's button both dismisses the dialog and finishes the page.
		mSuccessDialog = SDKDiloagManager.showMsgDialog(this, R.string.olsdk_send_email_success, null, 
				new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						mSuccessDialog.dismiss();
						finish();
					}
				},0,R.string.olsdk_pay_dialog_fail_iKnow_button_text,null);
	}
	
	@Override
	public void prepare() {
		mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity, R.string.olsdk_sending_email);
	}

	@Override
	public void error(Result result) {
		mLoadingDialog.dismiss();
		mErrorDialog = SDKDiloagManager.showMsgDialog(this, result.getErrmsg(), 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mErrorDialog.dismiss();
					}
				}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text, null);
		mErrorDialog.dismissLeftButton();
	}
}
