/*
 * Resets a password with a code sent by email, through one button that has two modes. At first
 * only the email field is shown; a valid address switches the screen to reset mode and calls
 * UcenterFacade.queryStatus. In reset mode the same button submits the code and new password
 * through exchangeCode. Replies come back to this HttpCallback: onStart and onFinish open and
 * close a progress dialog, and onSuccess branches on the request type. Static VerifyCodeState
 * fields hold the countdown, code and account, so a reopened screen goes back into reset mode
 * while a countdown is still running.
 */
package com.jaldara.sdk.business.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.VerifyCodeListener;
import com.jaldara.sdk.core.util.VerifyCodeState;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 通过邮箱验证码重置密码
 */
public class LoginRetrievePwdEmailActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {
	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_get_checkcode_button)
	Button mButton;
	@ViewInject(id = R.id.olsdk_register_code_bet)
	private BlockEditText mPhoneNumBet;
	@ViewInject(id = R.id.olsdk_code_bet)
	BlockEditText mCodeBet;
	@ViewInject(id = R.id.newPwdBet)
	BlockEditText mNewPwdBet;
	@ViewInject(id = R.id.phoneRetLayout)
	private LinearLayout mPhoneLayout;
	@ViewInject(id = R.id.promptText)
	private TextView mPromptText;

	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_resend_code_btn)
	Button reSendBtn;

	ProgressDialogBuilder mLoadingDialog;
	private RetrievePwdEmailCountDownTimer reSendTimer;
	/**
	 * Stays empty until the email send succeeds, and submitPasswordReset sends whatever value it
	 * holds.
	 */
	private String uid = "";
	private VerifyCodeListener verityCodeControlListener;

	/**
	 * 发送重置密码邮件
	 */
	private void sendResetEmail() {
		// The Parmers map is only filled so the same value can be read back out for the call.
		Parmers parmers = new Parmers();
		parmers.put("mail", mPhoneNumBet.getText().toString());
		UcenterFacade.queryStatus(this, parmers.get("mail"), this);
	}

	/**
	 * 注册验证码状态监听
	 */
	private void registerVerifyCodeListener() {
		// The listener is stored in static VerifyCodeState and handed the resend button, so the
		// shared countdown can drive that button.
		verityCodeControlListener = new VerifyCodeControlImpl(reSendBtn);
		VerifyCodeState.setListener(verityCodeControlListener);
	}

	/**
	 * 提交密码重置
	 */
	private void submitPasswordReset() {
		// The length is checked on the trimmed text, but the untrimmed text is what gets sent: "
		// 123456 " passes this check and is submitted with its spaces.
		if (mCodeBet.getText().toString().trim().length() != 6) {
			showToast("请填入正确的6位验证码");
		} else {
			if (mNewPwdBet.getText().toString().trim().equals("")) {
				showToast("密码不能为空");
			} else {

				Parmers parmers = new Parmers();
				parmers.put("uid", uid);
				parmers.put("mail", mPhoneNumBet.getText().toString());
				parmers.put("code", mCodeBet.getText().toString());
				parmers.put("pwd", mNewPwdBet.getText().toString());
				UcenterFacade.exchangeCode(this, parmers.get("uid"), parmers.get("mail"), parmers.get("code"), parmers.get("pwd"), this);
			}
		}
	}

	/**
	 * The visibility of mPhoneLayout serves as the mode flag that onClick tests.
	 */
	private void showResetPasswordMode() {
		mPromptText.setVisibility(View.VISIBLE);
		mPhoneLayout.setVisibility(View.VISIBLE);
		mPhoneNumBet.setVisibility(View.GONE);
		mButton.setText(getContext().getString(R.string.olsdk_reset_pwd));
	}

	@Override
	public void initBusiness() {
		// 60000 ms with 1000 ms ticks, the same span as the shared VerifyCodeState.timer that
		// onSuccess starts.
		reSendTimer = new RetrievePwdEmailCountDownTimer(this, 60000, 1000);
		registerVerifyCodeListener();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_login_findpsw_title_text));
		mButton.setText(getContext().getString(R.string.olsdk_login_findpwd_sendEmail_button_text));
		mPhoneNumBet.setHint(R.string.olsdk_login_findpwd_Email_edittext_hint);
		mPhoneNumBet.setLabel(R.string.olsdk_login_findpwd_Email_text);
		mPhoneNumBet.setWidgetMargin(25);
		mCodeBet.setHint(R.string.olsdk_email_checkCode_edittext_hint);
		mCodeBet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		mCodeBet.setWidgetMargin(25);
		mNewPwdBet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		mNewPwdBet.setLabel(R.string.olsdk_login_findpwd_newPassword_text);
		mNewPwdBet.setWidgetMargin(25);
		// A non-zero value means a countdown from an earlier send is still running; for example,
		// 42500 ms shows as "(42)" because the division is integer.
		if (VerifyCodeState.remainingMillis != 0) {
			showResetPasswordMode();
			reSendBtn.setText(getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text) + "(" + VerifyCodeState.remainingMillis / 1000 + ")");
			reSendBtn.setEnabled(false);
			reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
			mCodeBet.setText(VerifyCodeState.verifyCode);
			mPhoneNumBet.setText(VerifyCodeState.account);
		}

	}

	@Override
	public void onCancel(String type) {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.olsdk_resend_code_btn:
			// The local timer starts before the request; if the send succeeds, onSuccess starts it
			// again.
			reSendTimer.start();
			sendResetEmail();
			break;
		case R.id.olsdk_get_checkcode_button:

			// 发送验证码，提交密码
			if (mPhoneLayout.getVisibility() == View.GONE) {
				if (mPhoneNumBet.getText().toString().trim().equals("")) {
					showToast("邮箱地址不能为空");
				} else {
					if (!RegexUtils.isEmail(mPhoneNumBet.getText().toString().trim())) {
						showToast("请填入正确的邮箱地址");
					} else {
						// The mode switches before the reply arrives, so a failed send still
						// leaves the screen in reset mode.
						showResetPasswordMode();
						sendResetEmail();
					}
				}
			} else {
				submitPasswordReset();
			}
			break;
		}
	}

	@Override
	public void onFailure(String type, String code, String message) {
		// mLoadingDialog is created in onStart, so this assumes onStart ran for the same request.
		mLoadingDialog.dismiss();
		if (StringUtils.isEmpty(message)) {
			return;
		}
		showToast(message);
	}

	@Override
	public void onFinish(String type) {
		mLoadingDialog.dismiss();
	}

	@Override
	public void onStart(String type) {

		mLoadingDialog = DialogFactory.showProgressDialog(this, getString(R.string.olsdk_sending_email));
	}

	@Override
	public void onSuccess(String type, Bundle result) {
		if (type.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
			mPromptText.setVisibility(View.VISIBLE);
			mPromptText.setText("邮件已发送:" + mPhoneNumBet.getText().toString());
			showToast(mPromptText.getText().toString());
			reSendTimer.start();
			// Starting the shared timer, and storing the account, is what lets initView restore
			// reset mode if the screen is reopened.
			VerifyCodeState.timer.start();
			VerifyCodeState.account = mPhoneNumBet.getText().toString();
			if (result != null) {
				// The uid comes from the "msg" entry of the reply and is sent back with the reset
				// request.
				uid = result.getString("msg");
			}
		} else if (type.equals("UCENTER_MODIFYPWD_EMAIL")) {
			showToast(R.string.olsdk_reset_pwd_success);
			// A successful reset shows a toast and hands off to AccountFacade.release; this screen
			// is not finished here.
			AccountFacade.release(this);
		}

	}

	@Override
	public void setView() {
		TAG = LoginRetrievePwdEmailActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_activity_login_pager_findpsw);
		super.setView();
	}

}
