/*
 * Collects a new password and, when needed, a verification code, then submits the reset by one of
 * three requests chosen from the launch extras. A non-empty oauth_token hides the code row and
 * sends uid, token and password through UcenterFacade.loginWithToken. Without a token, a uid of
 * "-1" uses bindAccount with the phone, and any other uid uses exchangeCode. A CountDownTimer
 * starts when the screen opens and again on each send-code press, and is cancelled in onDestroy.
 * Success replies toast a message; the reset tags also call AccountFacade.release to clear the
 * login state.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 重置密码界面
 * 
 * 
 */
@SuppressLint("ResourceAsColor")
public class FindPwdResetPwdActivity extends TitleDialogActivity implements HttpCallback, OnClickListener {

	@ViewInject(id = R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_pwd)
	BlockEditText mzw_sdk_id_findpwd_resetpwd_blockedit_pwd;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_code)
	BlockEditText mzw_sdk_id_findpwd_resetpwd_blockedit_code;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_findpwd_resetpwd_button_sendcode)
	Button mzw_sdk_id_findpwd_resetpwd_button_sendcode;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_findpwd_resetpwd_button_reset)
	Button mzw_sdk_id_findpwd_resetpwd_button_reset;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_resetpwd_blockedit_code_content)
	private RelativeLayout mzw_sdk_id_findpwd_resetpwd_blockedit_code_content;
	// 登陆相关
	private String uid = "-1";
	/**
	 * Phone number from the userphone extra. It is null when the screen is opened from the
	 * security-answer screen, which passes no phone.
	 */
	private String phone;

	/**
	 * The extra replaces this default. A non-empty token selects the token path in both initView
	 * and submitResetPassword.
	 */
	private String oauth_token = "";

	@Override
	public void initBeforeView() {
		// Overwrites the "-1" default. If the extra is absent, uid becomes null, which does not
		// equal "-1" and so follows the exchangeCode and queryStatus branches.
		uid = this.getIntent().getStringExtra("uid");
		phone = this.getIntent().getStringExtra("userphone");

		oauth_token = this.getIntent().getStringExtra("oauth_token");
		super.initBeforeView();
	}

	// 重发验证码计时器
	private CountDownTimer cdTimer;

	@Override
	public void initView() {
		this.setTitle(getString(R.string.mzw_sdk_id_title_this_pwd));
		mzw_sdk_id_findpwd_resetpwd_button_reset.setText(R.string.mzw_sdk_id_title_this_pwd);
		// ///////密码框
		
		mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setHint(R.string.mzw_sdk_id_input_pwd);
		mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setDrawable(R.drawable.mzw_sdk_id_icon_password_open);
		mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setWidgetMargin(25);
		EditText editpwd = mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.getEditText();
		editpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// ////////验证码
		mzw_sdk_id_findpwd_resetpwd_blockedit_code.setHint(R.string.mzw_sdk_id_input_this_pwd_code);
		mzw_sdk_id_findpwd_resetpwd_blockedit_code.setWidgetMargin(25);
		EditText editcode = mzw_sdk_id_findpwd_resetpwd_blockedit_code.getEditText();
		editcode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// At most 8 characters can be typed into the code field.
		editcode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		// The code row is shown only when no token came in, which matches the branch in
		// submitResetPassword that then requires a code.
		if (!StringUtils.isEmpty(oauth_token)) {
			mzw_sdk_id_findpwd_resetpwd_blockedit_code_content.setVisibility(View.GONE);
		} else {
			mzw_sdk_id_findpwd_resetpwd_blockedit_code_content.setVisibility(View.VISIBLE);
		}

		mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setClickListener(new PasswordVisibilityClickListener(this, editpwd));
		mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.setOnEditorActionListener(new ResetPwdCodeEditorListener(this));
		mzw_sdk_id_findpwd_resetpwd_blockedit_code.setOnEditorActionListener(new ResetPwdSubmitEditorListener(this));

		// 延时发送
		cdTimer = new ResendCodeCountDownTimer(this, 60000L, 1000L);
		cdTimer.start();
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mzw_sdk_id_findpwd_resetpwd_button_reset:
			submitResetPassword();
			break;
		case R.id.mzw_sdk_id_findpwd_resetpwd_button_sendcode:
			// The timer restarts before the send request goes out, so the countdown runs even if
			// the request later fails.
			cdTimer.start();
			sendResetCode();
			break;
		default:
			break;
		}
	}

	// 重置密码
	private void submitResetPassword() {
		String verify_code = mzw_sdk_id_findpwd_resetpwd_blockedit_code.getText().toString();
		String pwd = mzw_sdk_id_findpwd_resetpwd_blockedit_pwd.getText().toString();
		// The password must be 7 to 20 characters inclusive: 6 is rejected, 7 and 20 pass, 21 is
		// rejected. It is checked before the code, so a bad password is reported first.
		if (pwd.length() < 7 || pwd.length() > 20) {
			showToast(R.string.mzw_sdk_id_error_retpwd);
			return;
		}
		if (!StringUtils.isEmpty(oauth_token)) {
			UcenterFacade.loginWithToken(this, uid, oauth_token, pwd, this);
		} else {
			// 重置密码
			if (TextUtils.isEmpty(verify_code)) {
				showToast(R.string.mzw_sdk_id_error_back_pwd);
				return;
			}
			// The phone-only flow (uid "-1") sends phone, code and password; otherwise the uid is
			// sent as well.
			if ("-1".equals(uid))
				UcenterFacade.bindAccount(this, phone, verify_code, pwd, this);
			else
				UcenterFacade.exchangeCode(this, uid, phone, verify_code, pwd, this);
		}
	}

	// 发送重置密码确认信息
	private void sendResetCode() {
		// The same uid split as in submitResetPassword picks which request sends the code again.
		if ("-1".equals(uid))
			UcenterFacade.fetchUserInfoByName(this, phone, this);
		else
			UcenterFacade.queryStatus(this, phone, this);
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		if (cdTimer != null) {
			// CountDownTimer.cancel does not call onFinish, so it is called directly to run the
			// timer's end-of-countdown code before the reference is dropped.
			cdTimer.cancel();
			cdTimer.onFinish();
			cdTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onFailure(String tag, String code, String message) {
		if (!StringUtils.isEmpty(message))
			showToast(message);
	}

	@Override
	public void onFinish(String tag) {
		// The loading dialog is tied only to the send-code tag; reset requests show no dialog
		// here.
		if (tag.equals("UCENTER_SENDVERIFYCODE"))
			hidenLoadingDialog();
	}

	@Override
	public void onStart(String tag) {
		if (tag.equals("UCENTER_SENDVERIFYCODE"))
			showLoadingDialog(R.string.mzw_sdk_id_toast_wait);
	}

	@Override
	public void onSuccess(String tag, Bundle resultData) {
		// Two tags share the code-sent toast. The phone is put into one of two strings, chosen by
		// whether uid is "-1".
		if (tag.equals("UCENTER_SENDVERIFYCODE")
				|| tag.equals("UCENTER_MODIFYPWD_GETEMAILCODE")) {
			// 验证码已发送
			showToast(String.format(
					"-1".equals(uid) ? (getContext().getResources().getString(R.string.mzw_sdk_id_send_verify_code))
							: (getContext().getResources().getString(R.string.mzw_sdk_id_send_verify_code_retry)),
					phone));
		} 
		else if (tag.equals("LOGIN_RESETPWD") 
				|| tag.equals("UCENTER_MODIFYPWD_EMAIL")
				|| tag.equals("UCENTER_MODIFYPWD_FINDPWD")) {
			// 密码已重置
			showToast(R.string.mzw_sdk_id_this_pwd_success);

			// 清除登录状态
			AccountFacade.release(this);
		} 
	}

	@Override
	public void setView() {
		TAG = FindPwdResetPwdActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_id_findpwd_resetpwd);
		super.setView();
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaldara.sdk.general.base.TitleDialogActivity#titleClose()
	 */
	@Override
	public void titleClose() {
		// Closing through the title bar reports a cancelled login before the base class closes the
		// dialog.
		ResultNotifier.notifyLoginCancelled();
		super.titleClose();
	}
}
