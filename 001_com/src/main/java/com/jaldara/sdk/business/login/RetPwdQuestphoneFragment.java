/*
 * Recovers a password by security questions, starting from a phone number, using two panels in one
 * scroll view. Submitting the phone field sends it with type "1" via UcenterFacade.updateNickname,
 * and every request reports back to this fragment's HttpCallback methods. In onSuccess, a
 * "UCENTER_GETUID_USERNAME" reply reveals the question panel, stores the uid and passes it to
 * resetPassword. A "UCENTER_GETQUESTIONS_UID" reply supplies the three question labels and codes,
 * and the reset button posts uid, codes and answers through submitProfile. The
 * "UCENTER_CONFIRMANSWER" reply yields the token and launches FindPwdResetPwdActivity with uid and
 * token.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

public class RetPwdQuestphoneFragment extends BaseFragment implements OnClickListener, HttpCallback {

	@ViewInject(id = R.id.olsdk_modify_pwd_question_username)
	private BlockEditText olsdk_modify_pwd_question_username;

	@ViewInject(id = R.id.olsdk_modify_pwd_question_submit, clickMethod = "onClick")
	private Button olsdk_modify_pwd_question_submit;

	@ViewInject(id = R.id.olsdk_find_pwd_get_username)
	private LinearLayout olsdk_find_pwd_get_username;

	@ViewInject(id = R.id.olsdk_find_pwd_by_question)
	private LinearLayout olsdk_find_pwd_by_question;

	@ViewInject(id = R.id.ucenter_pwd_answer1)
	private BlockEditText ucenter_pwd_answer1;
	@ViewInject(id = R.id.ucenter_pwd_answer2)
	BlockEditText ucenter_pwd_answer2;
	@ViewInject(id = R.id.ucenter_pwd_answer3)
	BlockEditText ucenter_pwd_answer3;
	@ViewInject(id = R.id.olsdk_pwd_1_spinner_tx)
	private TextView olsdk_pwd_1_spinner_tx;
	@ViewInject(id = R.id.olsdk_pwd_2_spinner_tx)
	private TextView olsdk_pwd_2_spinner_tx;
	@ViewInject(id = R.id.olsdk_pwd_3_spinner_tx)
	private TextView olsdk_pwd_3_spinner_tx;

	@ViewInject(id = R.id.olsdk_bind_q_sv)
	private ScrollView olsdk_bind_q_sv;

	@ViewInject(id = R.id.bind_pwd_q_bindButton, clickMethod = "onClick")
	Button bind_pwd_q_bindButton;

	/**
	 * Set from the "get_answer" entry of a "UCENTER_GETQUESTIONS_UID" reply; its codes are paired
	 * with the typed answers.
	 */
	private BindPqAnswerData answer;

	public static RetPwdQuestphoneFragment newInstance() {
		return new RetPwdQuestphoneFragment();
	}

	/**
	 * Empty until the uid reply; reused by the reset button and passed to FindPwdResetPwdActivity.
	 */
	private String uid = "";

	/**
	 * Taken from the "msg" entry of the "UCENTER_CONFIRMANSWER" reply.
	 */
	private String token = "";

	/**
	 * Opened by onStart and closed by onFinish for each request.
	 */
	private ProgressDialogBuilder mLoadingDialog;

	/**
	 * Host activity cast in setView; a different host makes the cast fail with ClassCastException.
	 */
	private LoginRetrievePwdByQuestionActivity act;

	private String username = "";

	@Override
	public void initView() {
		olsdk_modify_pwd_question_username.setText(username);
		// Same widget as the account tab, but hinted and labelled for a phone number; the
		// activity's username is still the prefill.
		olsdk_modify_pwd_question_username.setHint(R.string.mzw_sdk_input_your_phone);
		olsdk_modify_pwd_question_username.setLabel(R.string.olsdk_login_bind_edittext_lable_Phone);
		olsdk_modify_pwd_question_username.setWidgetMargin(25);

		bind_pwd_q_bindButton.setText(R.string.olsdk_reset_pwd);

		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_modify_pwd_question_submit:
			// Despite the name, this is the typed phone number; it shadows the field.
			String username = olsdk_modify_pwd_question_username.getText().toString();
			if (StringUtils.isEmpty(username)) {
				showToast(R.string.tip_null_but_need);
				return;
			}
			Parmers parmers = new Parmers();
			// Sent under the "phone" key with type "1", unlike the account tab's "username" and
			// "0".
			parmers.put("phone", username);
			parmers.put("type", "1");
			UcenterFacade.updateNickname(act, parmers.get("phone"), parmers.get("type"), this);
			break;
		case R.id.bind_pwd_q_bindButton:
			// Rejects the click unless all three answer fields have text.
			if (StringUtils.isEmpty(ucenter_pwd_answer1.getText().toString()) || StringUtils.isEmpty(ucenter_pwd_answer2.getText().toString()) || StringUtils.isEmpty(ucenter_pwd_answer3.getText().toString())) {
				showToast(R.string.mzw_sdk_id_input_hint_answer);
				return;
			}
			Parmers params2 = new Parmers();
			// uid is still "" if no "UCENTER_GETUID_USERNAME" reply has arrived yet.
			params2.put("uid", uid);
			// The question codes and answers are added only after "UCENTER_GETQUESTIONS_UID" has
			// delivered the question data. Otherwise only uid is sent.
			if (answer != null) {
				params2.put("code1", answer.getCode1());
				params2.put("code2", answer.getCode2());
				params2.put("code3", answer.getCode3());

				params2.put("code_anwer1", ucenter_pwd_answer1.getText().toString());
				params2.put("code_anwer2", ucenter_pwd_answer2.getText().toString());
				params2.put("code_anwer3", ucenter_pwd_answer3.getText().toString());
			}
			UcenterFacade.submitProfile(act, params2, this);
		default:
			break;
		}
	}

	@Override
	public void onFailure(String tag, String code, String msg) {
		// When code equals CODE_NEG_1000, a specific toast is shown. Any non-empty server message is
		// toasted as well, so both can appear.
		if (code.equals(ErrorCodes.CODE_NEG_1000)) {
			showToast(R.string.olsdk_toast_has_no_psw_question);
		}
		if (!StringUtils.isEmpty(msg)) {
			showToast(msg);
		}
	}

	@Override
	public void onFinish(String tag) {
		mLoadingDialog.dismiss();
	}

	@Override
	public void onStart(String tag) {
		mLoadingDialog = DialogFactory.showProgressDialog(act, getString(R.string.mzw_sdk_id_submit_loading));
	}

	@Override
	public void onSuccess(String tag, Bundle data) {
		if (tag.equals("UCENTER_GETUID_USERNAME")) {
			olsdk_find_pwd_by_question.setVisibility(View.VISIBLE);
			olsdk_find_pwd_get_username.setVisibility(View.GONE);
			if (data != null) {
				// uid is read from "msg". A null bundle leaves the old value, "" at first, which
				// resetPassword then receives.
				uid = data.getString("msg");
			}

			Parmers params1 = new Parmers();
			params1.put("uid", uid);
			UcenterFacade.resetPassword(act, uid, this);
		} else if (tag.equals("UCENTER_GETQUESTIONS_UID")) {
			if (data != null) {
				// A missing "get_answer" entry gives null, so the labels keep their text and
				// answer stays null.
				answer = (BindPqAnswerData) data.getSerializable("get_answer");
				if (answer != null) {
					olsdk_pwd_1_spinner_tx.setText(answer.getCode_name1());
					olsdk_pwd_2_spinner_tx.setText(answer.getCode_name2());
					olsdk_pwd_3_spinner_tx.setText(answer.getCode_name3());
				}
			}
		} else if (tag.equals("UCENTER_CONFIRMANSWER")) {
			if (data != null) {
				token = data.getString("msg");
			}
			// Starts the reset screen even if the bundle was null, with the token possibly still
			// "".
			startActivity(new Intent(act, FindPwdResetPwdActivity.class).putExtra("uid", uid).putExtra("oauth_token", token));
		}
		// Runs after every successful reply, including unrecognized tags.
		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		final View view = inflater.inflate(R.layout.olsdk_fragment_login_retrieve_quest_phone, container, false);
		this.act = (LoginRetrievePwdByQuestionActivity) getActivity();

		// The username comes from the host activity's intent extra via getUsername.
		username = act.getUsername();

		return view;
	}
}
