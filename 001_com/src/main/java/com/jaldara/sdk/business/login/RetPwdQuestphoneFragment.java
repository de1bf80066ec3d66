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
import com.jaldara.sdk.business.ucenter.ModifyUserPasswdActivity;
import com.jaldara.sdk.core.c.c;
import com.jaldara.sdk.core.c.g;
import com.jaldara.sdk.core.d.f;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.general.view.views.b;
import com.jaldara.sdk.general.view.views.d;
import com.jaldara.sdk.manager.ucenter.a_2;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * Phone-number version of question-based retrieval. The flow and callback tags are the same as the
 * account version, but the first request sends the number under "phone" with type "1".
 */
public class RetPwdQuestphoneFragment extends BaseFragment implements OnClickListener, c {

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
	private BlockEditText ucenter_pwd_answer2;
	@ViewInject(id = R.id.ucenter_pwd_answer3)
	private BlockEditText ucenter_pwd_answer3;
	@ViewInject(id = R.id.olsdk_pwd_1_spinner_tx)
	private TextView olsdk_pwd_1_spinner_tx;
	@ViewInject(id = R.id.olsdk_pwd_2_spinner_tx)
	private TextView olsdk_pwd_2_spinner_tx;
	@ViewInject(id = R.id.olsdk_pwd_3_spinner_tx)
	private TextView olsdk_pwd_3_spinner_tx;

	@ViewInject(id = R.id.olsdk_bind_q_sv)
	private ScrollView olsdk_bind_q_sv;

	@ViewInject(id = R.id.bind_pwd_q_bindButton, clickMethod = "onClick")
	private Button bind_pwd_q_bindButton;

	private BindPqAnswerData answer;

	public static RetPwdQuestphoneFragment newInstance() {
		return new RetPwdQuestphoneFragment();
	}

	private String uid = "";

	private String token = "";

	private d mLoadingDialog;

	private LoginRetrievePwdByQuestionActivity act;

	private String username = "";

	@Override
	public void initView() {
		// Prefilled from the activity's username, even though this field holds a phone number.
		olsdk_modify_pwd_question_username.setText(username);
		olsdk_modify_pwd_question_username.setHint(R.string.olsdk_find_pwd_by_question_hint_phone);
		olsdk_modify_pwd_question_username.setLabel(R.string.olsdk_login_phone_text);
		olsdk_modify_pwd_question_username.setWidgetMargin(25);

		bind_pwd_q_bindButton.setText(R.string.olsdk_passwd_reset);

		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_modify_pwd_question_submit:
			String username = olsdk_modify_pwd_question_username.getText().toString();
			// An empty phone entry is rejected locally with a toast, and no request is sent.
			if (f.a(username)) {
				showToast(R.string.olsdk_username_is_not_null, 0);
				return;
			}
			Parmers parmers = new Parmers();
			parmers.put("phone", username);
			parmers.put("type", "1");
			a_2.i(act, parmers, this);
			break;
		case R.id.bind_pwd_q_bindButton:
			if (f.a(ucenter_pwd_answer1.getText().toString()) || f.a(ucenter_pwd_answer2.getText().toString()) || f.a(ucenter_pwd_answer3.getText().toString())) {
				showToast(R.string.olsdk_toast_bind_qs_no_answer, 0);
				return;
			}
			Parmers params2 = new Parmers();
			// uid is still "" if no "anwer_pwd" reply has arrived yet.
			params2.put("uid", uid);
			// The question codes and answers are added only after "get_question" has delivered the
			// question data. Otherwise only uid is sent.
			if (answer != null) {
				params2.put("code1", answer.getCode1());
				params2.put("code2", answer.getCode2());
				params2.put("code3", answer.getCode3());

				params2.put("code_anwer1", ucenter_pwd_answer1.getText().toString());
				params2.put("code_anwer2", ucenter_pwd_answer2.getText().toString());
				params2.put("code_anwer3", ucenter_pwd_answer3.getText().toString());
			}
			a_2.k(act, params2, this);
		default:
			break;
		}
	}

	@Override
	public void onFailure(String tag, String code, String msg) {
		// When code equals g.d, a specific toast is shown. Any non-empty server message is toasted
		// as well, so both can appear.
		if (code.equals(g.d)) {
			showToast(R.string.olsdk_toast_has_no_psw_question, 0);
		}
		if (!f.a(msg)) {
			showToast(msg, 0);
		}
	}

	@Override
	public void onFinish(String tag) {
		// onFinish relies on onStart having created mLoadingDialog for the same request.
		mLoadingDialog.b();
	}

	@Override
	public void onStart(String tag) {
		mLoadingDialog = b.b(act, R.string.olsdk_send_msg);
	}

	@Override
	public void onSuccess(String tag, Bundle data) {
		// Reply to the phone step. It shows the questions panel, takes uid from "msg", and chains
		// straight into fetching that user's questions.
		if (tag.equals("anwer_pwd")) {
			olsdk_find_pwd_by_question.setVisibility(View.VISIBLE);
			olsdk_find_pwd_get_username.setVisibility(View.GONE);
			if (data != null) {
				uid = data.getString("msg");
			}

			Parmers params1 = new Parmers();
			params1.put("uid", uid);
			a_2.j(act, params1, this);
		} else if (tag.equals("get_question")) {
			if (data != null) {
				// The stored question data supplies the codes sent back with the answers in
				// onClick.
				answer = (BindPqAnswerData) data.getSerializable("get_answer");
				if (answer != null) {
					olsdk_pwd_1_spinner_tx.setText(answer.getCode_name1());
					olsdk_pwd_2_spinner_tx.setText(answer.getCode_name2());
					olsdk_pwd_3_spinner_tx.setText(answer.getCode_name3());
				}
			}
		} else if (tag.equals("verifyanwer")) {
			if (data != null) {
				token = data.getString("msg");
			}
			// The token from "msg" and the uid are handed to the password change screen as "uid"
			// and "oauth_token".
			startActivity(new Intent(act, ModifyUserPasswdActivity.class).putExtra("uid", uid).putExtra("oauth_token", token));
		}
		// Every successful reply scrolls back to the top, because the visible panel may have
		// changed.
		olsdk_bind_q_sv.scrollTo(0, 0);
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		final View view = inflater.inflate(R.layout.olsdk_fragment_login_retrieve_quest_phone, container, false);
		// This cast throws unless the host is LoginRetrievePwdByQuestionActivity.
		this.act = (LoginRetrievePwdByQuestionActivity) getActivity();

		username = act.getUsername();

		return view;
	}
}
