/*
 * First step of security-question password recovery, where the user identifies themself by
 * username. The username comes from the host FindPwdBySecretActivity, and the field is locked when
 * the name is non-empty. On the next button, the typed name is sent with type "0" through
 * UcenterFacade.updateNickname. A success tagged "UCENTER_GETUID_USERNAME" passes the bundle's
 * "msg" value as "uid" to FindPwdBySecretConfirmAnswerActivity and closes the host. The loading
 * dialog is shown in onStart and hidden in onFinish.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;

/**
 * 
 * @Description: 找回密码：通过用户名获取密保问题
 */
public class FindPwdBySecretGetQuestionByUserNameFragment extends BaseFragment implements
		View.OnClickListener, com.jaldara.sdk.core.http.HttpCallback {
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_account)
	private BlockEditText mzw_sdk_id_findpwd_secret_username;

	@ViewInject(id = R.id.mzw_sdk_id_findpwd_button_next, clickMethod = "onClick")
	private Button mzw_sdk_id_findpwd_secret_username_confirm_btn;

	public static FindPwdBySecretGetQuestionByUserNameFragment newInstance() {
		return new FindPwdBySecretGetQuestionByUserNameFragment();
	}

	private FindPwdBySecretActivity relyActivity;
	private String username="";
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.mzw_sdk_id_adapter_item_bonus_none, container, false);
		// The host must be a FindPwdBySecretActivity. The username is read here so initView can
		// prefill the field.
		relyActivity = (FindPwdBySecretActivity) getActivity();
		username=relyActivity.getUsername();
		return view;
	}

	@Override
	public void initView() {
		mzw_sdk_id_findpwd_secret_username.setText(username);
		mzw_sdk_id_findpwd_secret_username.setHint(R.string.olsdk_login_quickRegister_reSendCode_button_text);
		mzw_sdk_id_findpwd_secret_username.setWidgetMargin(25);
		if(!TextUtils.isEmpty(username)){
			mzw_sdk_id_findpwd_secret_username.setEnabled(false);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mzw_sdk_id_findpwd_button_next:
			// This local shadows the field and takes whatever the field now shows. Empty text
			// stops with a toast and sends no request.
			String username = mzw_sdk_id_findpwd_secret_username.getText().toString();
			if (com.jaldara.sdk.core.util.StringUtils.isEmpty(username)) {
				showToast(R.string.mzw_sdk_phone_req_failure);

			} else {
				String usernametype = "0";
				com.jaldara.sdk.manager.ucenter.UcenterFacade.updateNickname(relyActivity, username, usernametype, this);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onCancel(String manager_token) {
	}

	@Override
	public void onFailure(String manager_token, String code, String msg) {
		showToast(msg);
	}

	@Override
	public void onFinish(String manager_token) {
		hidenLoadingDialog();
	}

	@Override
	public void onStart(String manager_token) {
		showLoadingDialog();
	}

	@Override
	public void onSuccess(String manager_token, Bundle bundle) {
		if (manager_token.equals("UCENTER_GETUID_USERNAME")) {
			// A null bundle means no screen change, and the user stays on this step.
			if (bundle != null) {
				Intent intent = new Intent(relyActivity,
						FindPwdBySecretConfirmAnswerActivity.class);
				intent.putExtra("uid", bundle.getString("msg"));
				relyActivity.startActivity(intent);
				relyActivity.finish();
			}
		}
	}
}
