/*
 * Recovers a password through security questions over three server round trips, all answered in
 * onSuccess of this class as HttpCallback. The user first enters an account name. Looking it up
 * yields a uid, the uid fetches the account's three questions into the labels, and the answers,
 * sent with the stored question codes, yield a token. The uid and token are then handed to
 * FindPwdResetPwdActivity. The answer and uid fields carry state from step to step, so the bottom
 * submit depends on the earlier responses having arrived.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 密保问题找回密码界面
 */
public class LoginRetrievePwdQuestionActivity extends TitleDialogActivity implements View.OnClickListener,
		HttpCallback {

	/*
	 * 问题（下拉）1
	 */
	@ViewInject(id = R.id.olsdk_bind_q_1_spinner_tx)
	private TextView olsdk_bind_q_1_spinner_tx;

	/*
	 * 答案1
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer1)
	private BlockEditText ucenter_bind_q_answer1;

	/*
	 * 问题（下拉）2
	 */
	@ViewInject(id = R.id.olsdk_bind_q_2_spinner_tx)
	private TextView olsdk_bind_q_2_spinner_tx;

	/*
	 * 答案2
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer2)
	private BlockEditText ucenter_bind_q_answer2;

	/*
	 * 问题（下拉）3
	 */
	@ViewInject(id = R.id.olsdk_bind_q_3_spinner_tx)
	private TextView olsdk_bind_q_3_spinner_tx;
	/*
	 * 答案3
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer3)
	private BlockEditText ucenter_bind_q_answer3;

	/*
	 * 提交按钮
	 */
	@ViewInject(id = R.id.bind_psd_q_bindButton, clickMethod = "onClick")
	private Button bind_psd_q_bindButton;

	@ViewInject(id = R.id.olsdk_modify_passwd_question_submit, clickMethod = "onClick")
	private Button olsdk_modify_passwd_question_submit;

	@ViewInject(id = R.id.olsdk_modify_passwd_question_username)
	private BlockEditText olsdk_modify_passwd_question_username;

	@ViewInject(id = R.id.olsdk_bind_q_sv)
	private ScrollView olsdk_bind_q_sv;

	@ViewInject(id = R.id.olsdk_findpwd_by_question)
	private LinearLayout olsdk_findpwd_by_question;

	@ViewInject(id = R.id.olsdk_findpwd_get_username)
	private LinearLayout olsdk_findpwd_get_username;

	/**
	 * Set when the UCENTER_GETQUESTIONS_UID response arrives and null until then. Its question
	 * codes are sent along with the typed answers.
	 */
	private BindPqAnswerData answer;

	private ProgressDialogBuilder mLoadingDialog;

	private String username = "";

	/**
	 * Stays "" until the account lookup succeeds. Both the question fetch and the answer submit
	 * send it.
	 */
	private String uid = "";

	private String token = "";

	@Override
	public void initBeforeView() {
		// The account name is prefilled from the "username" intent extra and shown by initView.
		username = getIntent().getStringExtra("username");
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_id_title_findpwd));
		olsdk_modify_passwd_question_username.setText(username);
		olsdk_modify_passwd_question_username
				.setHint(R.string.olsdk_login_account_edittext_hint);
		olsdk_modify_passwd_question_username
		.setLabel(R.string.olsdk_login_account_text);
		olsdk_modify_passwd_question_username.setWidgetMargin(25);
		bind_psd_q_bindButton.setText(R.string.olsdk_reset_pwd);
		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public void onCancel(String action) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 最上面的提交
		 */
		case R.id.olsdk_modify_passwd_question_submit:
			// Step one looks up the account by name. Its "UCENTER_GETUID_USERNAME" success reveals
			// the question panel and loads the questions.
			String usename = olsdk_modify_passwd_question_username.getText()
					.toString();
			// An empty name stops here with a toast, before any request is made.
			if (StringUtils.isEmpty(usename)) {
				showToast(R.string.tip_null_but_need);
				return;
			}
			Parmers parmers = new Parmers();
			parmers.put("username", usename);
			UcenterFacade.updateNickname(this, parmers.get("username"), parmers.get("type"), this);
			break;
		/**
		 * 底部的提交
		 */
		case R.id.bind_psd_q_bindButton:

			// All three answers must be non-empty; if any one is blank, nothing is sent.
			if (StringUtils.isEmpty(ucenter_bind_q_answer1.getText()
					.toString()) || StringUtils.isEmpty(ucenter_bind_q_answer2.getText().toString())
					|| StringUtils.isEmpty(ucenter_bind_q_answer3.getText().toString())) {
				showToast(R.string.mzw_sdk_id_input_hint_answer);
				return;
			}
			Parmers parmers2 = new Parmers();
			parmers2.put("uid", uid);
			// If the questions have not loaded yet, only the uid is sent.
			if (answer != null) {
				parmers2.put("code1", answer.getCode1());
				parmers2.put("code2", answer.getCode2());
				parmers2.put("code3", answer.getCode3());
				parmers2.put("code_anwer1", ucenter_bind_q_answer1.getText()
						.toString());
				parmers2.put("code_anwer2", ucenter_bind_q_answer2.getText()
						.toString());
				parmers2.put("code_anwer3", ucenter_bind_q_answer3.getText()
						.toString());
			}
			// The result is handled in onSuccess under UCENTER_CONFIRMANSWER.
			UcenterFacade.submitProfile(this,
					parmers2, this);
			break;

		default:
			break;
		}

	}

	@Override
	public void onFailure(String action, String code, String message) {
		// Both toasts can appear for the same failure: CODE_NEG_1000 shows the no-question
		// message, and then the server's message is shown too if one came back.
		if (code.equals(ErrorCodes.CODE_NEG_1000)) {
			showToast(R.string.olsdk_toast_has_no_psw_question);
		}
		if (!StringUtils.isEmpty(message)) {
			showToast(message);
		}
	}

	@Override
	public void onFinish(String action) {
		// Dismisses the dialog that onStart created for the same request.
		mLoadingDialog.dismiss();
	}

	@Override
	public void onStart(String action) {
		// Every request, from either button or from the chained calls, opens a new loading dialog.
		mLoadingDialog = DialogFactory.showProgressDialog(
				LoginRetrievePwdQuestionActivity.this, getString(R.string.mzw_sdk_id_submit_loading));
	}

	@Override
	public void onSuccess(String action, Bundle data) {
		// The responses form a chain: "UCENTER_GETUID_USERNAME" gives the uid and fetches the
		// questions, "UCENTER_GETQUESTIONS_UID" fills the labels, and "UCENTER_CONFIRMANSWER" gives
		// the token that opens the password change screen with uid.
		if (action.equals("UCENTER_GETUID_USERNAME")) {
			// 获取用户id
			olsdk_findpwd_by_question.setVisibility(View.VISIBLE);
			olsdk_findpwd_get_username.setVisibility(View.GONE);
			if (data != null) {
				// The "msg" entry carries the uid here, but the token in the
				// "UCENTER_CONFIRMANSWER" branch.
				uid = data.getString("msg");
			}
			Parmers parmers = new Parmers();
			parmers.put("uid", uid);
			// If the lookup response had no data, uid is still "" when the questions are fetched.
			UcenterFacade.resetPassword(this,
					uid, this);

		} else if (action.equals("UCENTER_GETQUESTIONS_UID")) {
			// 此处是显示已有的密保问题
			if (data != null) {
				// The question codes are kept in answer for the bottom submit. If the entry is
				// missing, the labels are left unchanged.
				answer = (BindPqAnswerData) data
						.getSerializable("get_answer");
				if (answer != null) {
					olsdk_bind_q_1_spinner_tx.setText(answer.getCode_name1());
					olsdk_bind_q_2_spinner_tx.setText(answer.getCode_name2());
					olsdk_bind_q_3_spinner_tx.setText(answer.getCode_name3());
				}
			}
		} else if (action.equals("UCENTER_CONFIRMANSWER")) {
			if (data != null) {
				token = data.getString("msg");
			}
			// If the response had no data, token is still "" when the reset screen opens.
			startActivity(new Intent(LoginRetrievePwdQuestionActivity.this,
					FindPwdResetPwdActivity.class).putExtra("uid", uid)
					.putExtra("oauth_token", token));
		}
		// Every success, including actions not matched above, scrolls the form back to the top.
		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public void setView() {
		TAG = LoginRetrievePwdQuestionActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_fragment_login_retrieve_quest_acc);
		super.setView();
	}
}
