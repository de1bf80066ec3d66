/*
 * Shows the three security questions stored for an account and checks the user's answers. The uid
 * comes from the launching intent in initBeforeView. initView then calls
 * UcenterFacade.resetPassword for that uid, with this activity as the callback. The reply tagged
 * UCENTER_GETQUESTIONS_UID fills the question labels and keeps the returned BindPqAnswerData.
 * Pressing the reset button sends the question codes and the typed answers through
 * UcenterFacade.submitProfile. A UCENTER_CONFIRMANSWER reply opens FindPwdResetPwdActivity with
 * the uid and the reply's msg string as oauth_token.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 
 * 密保问题页面
 * 
 * 
 */
public class FindPwdBySecretConfirmAnswerActivity extends TitleDialogActivity implements HttpCallback, OnClickListener {

	private Intent intent = null;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_question_1)
	private TextView mzw_sdk_id_findpwd_secret_question_1;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_question_2)
	private TextView mzw_sdk_id_findpwd_secret_question_2;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_question_3)
	private TextView mzw_sdk_id_findpwd_secret_question_3;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_answer_1)
	private BlockEditText mzw_sdk_id_findpwd_secret_answer_1;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_answer_2)
	BlockEditText mzw_sdk_id_findpwd_secret_answer_2;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_secret_answer_3)
	BlockEditText mzw_sdk_id_findpwd_secret_answer_3;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_findpwd_reset_password_btn)
	Button mzw_sdk_id_findpwd_reset_password_btn;
	@ViewInject(id = R.id.mzw_sdk_id_findpwd_scrollview)
	private ScrollView mzw_sdk_id_findpwd_scrollview;


	/**
	 * Question data from the first server reply. It stays null until UCENTER_GETQUESTIONS_UID
	 * succeeds, and its code1 to code3 values are sent back with the answers.
	 */
	private BindPqAnswerData answer;

	
	
	private String uid="";

	@Override
	public void initBeforeView() {
		intent = getIntent();
		// Replaces the empty default and may be null if the extra is absent; the value is sent
		// as-is in both requests.
		uid = intent.getStringExtra("uid");
		super.initBeforeView();
	}

	@Override
	public void initView() {
		// The question text appears only after onSuccess receives the matching tag, so the labels
		// are blank until then.
		UcenterFacade.resetPassword(this,uid,this);
		this.setTitle(getString(R.string.mzw_sdk_id_title_findpwd));
		// Editor actions on each answer field go to a separate listener object that holds this
		// activity.
		mzw_sdk_id_findpwd_secret_answer_1.setOnEditorActionListener(new SecretAnswer2EditorListener(this));
		mzw_sdk_id_findpwd_secret_answer_2.setOnEditorActionListener(new SecretAnswer3EditorListener(this));
		mzw_sdk_id_findpwd_secret_answer_3.setOnEditorActionListener(new ResetPasswordEditorListener(this));
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_findpwd_reset_password_btn:
			// All three answers must be non-empty; a blank field shows a hint toast and no request
			// is made.
			if (StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_1.getText().toString())
					|| StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_2.getText().toString())
					|| StringUtils.isEmpty(mzw_sdk_id_findpwd_secret_answer_3.getText().toString())) {
				showToast(R.string.mzw_sdk_id_input_hint_answer);
				return;
			}
			Parmers parmers = new Parmers();
			parmers.put("uid", uid);
			// If the questions never loaded, the request carries only the uid, with no codes or
			// answers.
			if (answer != null) {
				parmers.put("code1", answer.getCode1());
				parmers.put("code2", answer.getCode2());
				parmers.put("code3", answer.getCode3());
				parmers.put("code_anwer1", mzw_sdk_id_findpwd_secret_answer_1.getText().toString());
				parmers.put("code_anwer2", mzw_sdk_id_findpwd_secret_answer_2.getText().toString());
				parmers.put("code_anwer3", mzw_sdk_id_findpwd_secret_answer_3.getText().toString());
			}
			UcenterFacade.submitProfile(FindPwdBySecretConfirmAnswerActivity.this, parmers,this );
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(String tag, String code, String message) {
		showToast(message);
	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onStart(String tag) {
		showLoadingDialog();
	}

	@Override
	public void onSuccess(String tag, Bundle resultData) {
		// The tag tells apart the two requests that share this callback; any other tag is ignored.
		if (tag.equals("UCENTER_GETQUESTIONS_UID")) {
			// 密保问题
			if (resultData != null) {
				answer = (BindPqAnswerData) resultData.getSerializable("get_answer");
				if (answer != null) {
					mzw_sdk_id_findpwd_secret_question_1.setText(answer.getCode_name1());
					mzw_sdk_id_findpwd_secret_question_2.setText(answer.getCode_name2());
					mzw_sdk_id_findpwd_secret_question_3.setText(answer.getCode_name3());
				}
			}
		} else if (tag.equals("UCENTER_CONFIRMANSWER")){
			if (resultData != null) {
				// The reply's msg value becomes oauth_token, which makes the next screen hide its
				// code row and submit with the token instead of a code. If resultData is null,
				// nothing happens.
				startActivity(new Intent(this,  FindPwdResetPwdActivity.class).putExtra("uid", uid).putExtra("oauth_token", resultData.getString("msg")));
			}
		}
	}

	@Override
	public void setView() {
		TAG = FindPwdBySecretConfirmAnswerActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_id_findpwd_answer_activity);
		super.setView();
	}
}
