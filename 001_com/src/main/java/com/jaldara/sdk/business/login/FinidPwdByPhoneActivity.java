/*
 * Takes a phone number, prefilled from the userphone extra, and asks the server to send a
 * verification code to it. The confirm button checks that the text is exactly 11 characters, then
 * passes it to UcenterFacade.fetchUserInfoByName. While a UCENTER_SENDVERIFYCODE request runs, a
 * loading dialog shows and the button cannot be clicked. On success the user moves to
 * FindPwdResetPwdActivity with uid "-1" and the typed phone, which selects that screen's
 * phone-only flow.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 找回密码界面
 * 
 * 
 */
public class FinidPwdByPhoneActivity extends TitleDialogActivity implements OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_phone)
	private BlockEditText mzw_sdk_id_findpwd_secret_phone;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn)
	private Button mzw_sdk_id_findpwd_secret_phone_confirm_btn;
	private String phone;

	@Override
	public void initView() {
		this.setTitle(getString(R.string.mzw_sdk_id_title_accoun_authentication));
		phone = getIntent().getStringExtra("userphone");
		mzw_sdk_id_findpwd_secret_phone.setText(phone);
		mzw_sdk_id_findpwd_secret_phone.setHint(R.string.mzw_sdk_id_input_hint_this_mobile);
		mzw_sdk_id_findpwd_secret_phone.setWidgetMargin(25);
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn:
			// Only the length is checked: any 11 characters pass, while 10 or 12 show an error
			// toast. The digits themselves are not checked here.
			if (mzw_sdk_id_findpwd_secret_phone.getText().toString().length() != 11) {
				showToast(R.string.mzw_sdk_id_login_input_verify_phone_error);
			} else {
				sendPhoneVerifyCode();
			}
			break;
		default:
			break;
		}
	}

	// 发送手机验证码找回密码
	private void sendPhoneVerifyCode() {
		UcenterFacade.fetchUserInfoByName(this, mzw_sdk_id_findpwd_secret_phone.getText().toString(), this);
	}

	@Override
	public void onFailure(String tag, String code, String message) {
		if (!StringUtils.isEmpty(message))
			showToast(message);
	}

	@Override
	public void onFinish(String tag) {
		// Undoes what onStart did for the same tag, hiding the dialog and enabling the button
		// again.
		if (tag.equals("UCENTER_SENDVERIFYCODE")) {
			hidenLoadingDialog();
			mzw_sdk_id_findpwd_secret_phone_confirm_btn.setClickable(true);
		}
	}

	@Override
	public void onStart(String tag) {
		if (tag.equals("UCENTER_SENDVERIFYCODE")) {
			showLoadingDialog(R.string.mzw_sdk_id_toast_wait);
			mzw_sdk_id_findpwd_secret_phone_confirm_btn.setClickable(false);
		}
	}

	@Override
	public void onSuccess(String tag, Bundle resultData) {
		if (tag.equals("UCENTER_SENDVERIFYCODE")) {
			showToast(String.format(
					getContext().getResources().getString(R.string.mzw_sdk_id_send_verify_code),
					mzw_sdk_id_findpwd_secret_phone.getText().toString()));
			// The phone is read from the field again, so the number sent on is the field's current
			// text; uid "-1" marks the flow as phone-based.
			startActivity(new Intent(this, FindPwdResetPwdActivity.class).putExtra("uid", "-1").putExtra("userphone", 
			mzw_sdk_id_findpwd_secret_phone.getText().toString()));
		}
	}

	@Override
	public void setView() {
		TAG = FinidPwdByPhoneActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_id_findpwd_by_phone);
		super.setView();
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaldara.sdk.general.base.TitleDialogActivity#titleClose()
	 */
	@Override
	public void titleClose() {
		// A title-bar close reports the login as cancelled before the dialog closes.
		ResultNotifier.notifyLoginCancelled();
		super.titleClose();
	}
}
