/*
 * Runs a two-stage phone login inside a titled dialog, with a single text field that first takes
 * the phone number and then the verification code. The visibility of the send-code button tells
 * onClick which stage it is in. In the first stage the login button checks for an 11-character
 * number and starts a UcenterFacade request. A success tagged UCENTER_SENDVERIFYCODE clears the
 * field for code entry, and the next press submits the code through AccountFacade.registerPhone.
 * The activity passes itself as the HttpCallback everywhere, including to PostLoginRouter, so
 * onSuccess also receives the follow-up notice, bonus-card and bonus results after login.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 快速注册界面
 *
 */
@SuppressLint("ResourceAsColor")
public class LoginPhoneLoginActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_id_phonelogin_phonetext)
	private BlockEditText mzw_sdk_id_phonelogin_phonetext;


	@ViewInject(id = R.id.mzw_sdk_id_phonelogin_loginbtn, clickMethod = "onClick")
	private Button mzw_sdk_id_phonelogin_loginbtn;

	@ViewInject(id = R.id.mzw_sdk_id_phonelogin_sendcode, clickMethod = "onClick")
	Button mzw_sdk_id_phonelogin_sendcode;

	/**
	 * Captured once in the first stage and kept after the field is cleared for the code, so
	 * resends and registerPhone still use the number.
	 */
	private String phoneNum = "";
	private String code = "";
	/**
	 * Created in initView and started on each send-code press and each code-sent success;
	 * onDestroy cancels it and sets it to null.
	 */
	private CountDownTimer cdTimer;
	private User mUser;

	@Override
	public void initView() {

		setTitle(getString(R.string.mzw_sdk_login_phone));

		mzw_sdk_id_phonelogin_phonetext.setHint(R.string.mzw_sdk_input_phone);
		mzw_sdk_id_phonelogin_phonetext.setWidgetMargin(25);

		EditText phoneEt = mzw_sdk_id_phonelogin_phonetext.getEditText();// 获取EditText区域
		phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);// 区域内文本显示格式
		// This length filter stays on the field when it is reused for the code, so a code is also
		// capped at 11 characters.
		phoneEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });// 区域内限制字符数

		// 60000 ms counted in 1000 ms steps gives 60 ticks.
		cdTimer = new PhoneLoginCountDownTimer(LoginPhoneLoginActivity.this, 60000, 1000);

	}

	@Override
	public void setView() {
		TAG = LoginPhoneLoginActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_phone_login);
		super.setView();
	}

	@Override
	public void titleClose() {
		// Report the cancelled login before the base class closes the dialog.
		ResultNotifier.notifyLoginCancelled();
		super.titleClose();
	}

	@Override
	public void titleBack() {
		// Index 0 is PhoneLoginFragment in LoginRegistActivity's list, so going back returns to
		// the phone tab instead of cancelling.
		Intent i = new Intent(this, LoginRegistActivity.class);
		i.putExtra("pageIndex", 0);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, LoginRegistActivity.class);
		i.putExtra("pageIndex", 0);
		startActivity(i);
		finish();
	}

	/** 发送验证码操作 */
	private void sendVerifyCode() {
		// Reads the stored phoneNum rather than the field, because once the code stage starts the
		// field holds the code.
		if (!TextUtils.isEmpty(phoneNum)) {
			UcenterFacade.fetchUserInfoByName(this, phoneNum, this);
		} else {
			// 显示toast，输入手机号为空
			this.showToast(R.string.mzw_sdk_phone_empty);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_phonelogin_loginbtn:

			// GONE means the code has not been requested yet; onSuccess makes the button VISIBLE,
			// which switches this press to submitting the code.
			if (mzw_sdk_id_phonelogin_sendcode.getVisibility() == View.GONE) {
				phoneNum = mzw_sdk_id_phonelogin_phonetext.getText().toString().trim();
				// Only exactly 11 characters pass; a 10-character entry gets the input-phone hint
				// as an error toast.
				if (phoneNum.length() == 11) {
					sendVerifyCode();
				} else {
					// 输入的手机号有误
					showToast(R.string.mzw_sdk_input_phone);
				}
			} else {
				code = mzw_sdk_id_phonelogin_phonetext.getText().toString().trim();
				if (StringUtils.isEmpty(code)) {
					showToast(R.string.mzw_sdk_code_empty);
				} else {
					// An empty password is sent; the number and the code are the credentials.
					AccountFacade.registerPhone(this, phoneNum, "", code, this);
				}
			}

			break;
		case R.id.mzw_sdk_id_phonelogin_sendcode:

			// The countdown starts before the request, so it runs even when the request then
			// fails.
			cdTimer.start();
			sendVerifyCode();

			break;
		}
	}

	@Override
	public void onStart(String tag) {
		showLoadingDialog();
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onFailure(String tag, String reason, String msg) {
		showToast(msg);
	}

	@Override
	public void onSuccess(String tag, Bundle bundle) {
		// The tag names the request that succeeded; every branch handles one step of the
		// send-code, register and post-login chain.
		if (tag.equals("UCENTER_SENDVERIFYCODE")) {
			mzw_sdk_id_phonelogin_phonetext.setHint(R.string.mzw_sdk_input_phonecode);
			// Clearing the text and swapping the hint turns the phone field into the code field,
			// with phoneNum still holding the number.
			mzw_sdk_id_phonelogin_phonetext.setText("");
			mzw_sdk_id_phonelogin_loginbtn.setText(R.string.mzw_sdk_login);
			mzw_sdk_id_phonelogin_sendcode.setVisibility(View.VISIBLE);
			showToast(String.format(getString(R.string.mzw_sdk_send_code_ok), phoneNum));
			cdTimer.start(); // 验证码倒计时开始
		} else if (tag.equals("LOGIN_FASTREGISTER")) { // 快速注册
			mUser = (User) bundle.getSerializable("user");
			PostLoginRouter.routeAfterLogin(this, mUser, this);

		} else if (tag.equals("LOGIN_MZWREGISTER")) { // 普通注册
			showToast(R.string.mzw_sdk_tips_regist_success);
		} else if (tag.equals("UCENTER_GETNOTICE")) {
			// mUser is only set by the LOGIN_FASTREGISTER branch, so this branch depends on that
			// response having arrived first.
			PostLoginRouter.showNoticeIfNew(bundle, mUser.getUserid(), this, this);
		} else if (tag.equals("PAY_GETBONUCARD")) {
			PostLoginRouter.routeAfterResult(this, "finish", bundle, this);
		} else if (tag.equals("PAY_GETBONUS")) {
			PayBonusData data = (PayBonusData) bundle.get("bonus");

			PostLoginRouter.showBonusNotice(data, this);
		}
	}

	@Override
	public void onDestroy() {
		if (null != cdTimer) {
			// CountDownTimer.cancel does not call onFinish, so it is called here to run the
			// timer's end-of-count handling; nulling prevents any later start.
			cdTimer.cancel();
			cdTimer.onFinish();// 禁用倒计时
			cdTimer = null;
		}

		super.onDestroy();
	}
}
