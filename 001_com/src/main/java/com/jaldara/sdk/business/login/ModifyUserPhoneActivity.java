/*
 * Rebinds a phone number to the uid given in the intent. It has separate fields for the number and
 * the verification code. The resend button starts a code request for the number currently typed,
 * and a success tagged UCENTER_SENDVERIFYCODE starts the 60-second countdown. The submit button
 * checks both fields and calls AccountFacade.registerPhoneFast. A success tagged LOGIN_REBINDPHONE
 * opens TipDialogActivity with the new number.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 重新绑定手机号界面
 *
 */
@SuppressLint("ResourceAsColor")
public class ModifyUserPhoneActivity extends DialogActivity implements View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_id_rephone_phone_bet )
	private BlockEditText mzw_sdk_id_rephone_phone_bet;

	@ViewInject(id = R.id.mzw_sdk_id_rephone_code_bet )
	private BlockEditText mzw_sdk_id_rephone_code_bet;

	@ViewInject(id = R.id.mzw_sdk_id_rephone_btn, clickMethod = "onClick")
	private Button mzw_sdk_id_rephone_btn;

	@ViewInject(id = R.id.mzw_sdk_id_rephone_resend_btn, clickMethod = "onClick")
	Button mzw_sdk_id_rephone_resend_btn;

	/**
	 * Replaced in initBusiness by the "uid" extra, which is null if that extra is absent.
	 */
	private String uid = "00000000";

	private String rebindPhone = "";
	private String verifyCode = "";

	/**
	 * Created in initView and started only after a code request succeeds.
	 */
	private CountDownTimer cdTimer;

	@Override
	public void setView() {
		TAG = ModifyUserPhoneActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_setnewphone);
	}

	/** 发送验证码操作 */
	private void sendVerifyCode() {
		// Reads the field on each call, so a resend uses the number as currently typed; only
		// emptiness is checked.
		String phoneNum = mzw_sdk_id_rephone_phone_bet.getText().toString().trim();
		if (!TextUtils.isEmpty(phoneNum)) {
			UcenterFacade.fetchUserInfoByName(this, phoneNum, this);
		} else {
			// 显示toast，输入手机号为空
			this.showToast(R.string.mzw_sdk_phone_empty);
		}
	}

	@Override
	public void initView() {

		// 60000 ms in 1000 ms steps gives 60 ticks.
		cdTimer = new ModifyPhoneCountDownTimer(ModifyUserPhoneActivity.this, 60000, 1000);

		mzw_sdk_id_rephone_phone_bet .setWidgetMargin(25);

		mzw_sdk_id_rephone_code_bet .setWidgetMargin(25);
	}

	@Override
	public void initBusiness() {
		uid = getIntent().getStringExtra("uid");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_rephone_resend_btn:
			sendVerifyCode();
			break;
		case R.id.mzw_sdk_id_rephone_btn:

			rebindPhone = mzw_sdk_id_rephone_phone_bet.getText().toString().trim();
			verifyCode = mzw_sdk_id_rephone_code_bet.getText().toString().trim();

			// The phone is checked first, so with both fields empty only the phone-empty toast
			// appears.
			if (TextUtils.isEmpty(rebindPhone)) {
				showToast(R.string.mzw_sdk_rephone_phone_empty);
			} else if (TextUtils.isEmpty(verifyCode)) { // 验证码
				showToast(R.string.mzw_sdk_code_empty);
			} else {
				// Sends the uid, the new phone and the code; the outcome arrives tagged
				// LOGIN_REBINDPHONE.
				AccountFacade.registerPhoneFast(this, uid, rebindPhone, verifyCode, this);
			}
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

		if (tag.equals("UCENTER_SENDVERIFYCODE")) {
			cdTimer.start(); // 开始计时
			// Formats the untrimmed field text, so the toast may show surrounding spaces that the
			// request did not send.
			showToast(String.format(ModifyUserPhoneActivity.this.getContext().getResources()
					.getString(R.string.mzw_sdk_send_code_ok), mzw_sdk_id_rephone_phone_bet.getText().toString()));
		} else if (tag.equals("LOGIN_REBINDPHONE")) {
			Intent mIntent = new Intent(this, TipDialogActivity.class);
			mIntent.putExtra("phone", rebindPhone);
			// Flag "3" together with the "phone" extra is what the tip dialog receives for a
			// rebind.
			mIntent.putExtra("flag", "3");

			startActivity(mIntent);
		}

	}


}
