/*
 * First step of security-question password recovery, where the user identifies themself by phone
 * number. The phone comes from the host FindPwdBySecretActivity. When one is known, it is shown
 * masked and the field is locked. On confirm, the phone is sent with type "1" through
 * UcenterFacade.updateNickname. A success tagged "UCENTER_GETUID_USERNAME" opens
 * FindPwdBySecretConfirmAnswerActivity with the returned uid and finishes the host. A loading
 * dialog spans each request from onStart to onFinish.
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
 * @Description: 找回密码：通过手机号获取密保问题
 * @ClassName: FindPwdBySecretGetQuestionByPhoneFragment
 */
public class FindPwdBySecretGetQuestionByPhoneFragment extends BaseFragment implements
		View.OnClickListener, com.jaldara.sdk.core.http.HttpCallback {
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_phone)
	private BlockEditText mzw_sdk_id_findpwd_secret_phone;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn, clickMethod = "onClick")
	private Button mzw_sdk_id_findpwd_secret_phone_confirm_btn;
	private String userphone = "";
	public static FindPwdBySecretGetQuestionByPhoneFragment newInstance() {
		return new FindPwdBySecretGetQuestionByPhoneFragment();
	}

	private FindPwdBySecretActivity relyActivity;

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.mzw_sdk_id_adapter_item_bonus, container, false);
		// The host must be a FindPwdBySecretActivity. Its phone is captured here because initView
		// reads userphone.
		relyActivity = (FindPwdBySecretActivity) getActivity();
		userphone = relyActivity.getUserphone();
		return view;
	}


	@Override
	public void initView() {
		String showuserphone="";
		if(!TextUtils.isEmpty(userphone)){
			mzw_sdk_id_findpwd_secret_phone.setEnabled(false);
			// Keeps the first three and the characters from index 7 on. For example, "13812345678"
			// becomes "138****5678".
			showuserphone=userphone.substring(0,3)+"****"+userphone.substring(7);
		}
		mzw_sdk_id_findpwd_secret_phone.setText(showuserphone);
		mzw_sdk_id_findpwd_secret_phone.setHint(R.string.mzw_sdk_agree_rule);
		mzw_sdk_id_findpwd_secret_phone.setWidgetMargin(25);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mzw_sdk_id_findpwd_secret_phone_confirm_btn:
			String phone = mzw_sdk_id_findpwd_secret_phone.getText().toString();
			if (com.jaldara.sdk.core.util.StringUtils.isEmpty(phone)) {
				showToast(R.string.mzw_sdk_autologin_switch);
			} else {
				String phonetype = "1";
				// Text containing "**" is the masked display, so the real stored phone is sent
				// instead.
				if(phone.contains("**")){
					phone=userphone;
				}
				com.jaldara.sdk.manager.ucenter.UcenterFacade.updateNickname(relyActivity, phone, phonetype, this);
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
			if (bundle != null) {
				Intent intent = new Intent(relyActivity,
						FindPwdBySecretConfirmAnswerActivity.class);
				intent.putExtra("uid", bundle.getString("msg"));
				relyActivity.startActivity(intent);
				// The host is finished so that back navigation does not return to this step.
				relyActivity.finish();
			}
		}
	}

}
