/*
 * Lets the user pick three distinct security questions from a server list and type an answer for
 * each, then submit them or change an existing binding. The question list and the chosen three
 * live in static lists, so BindPqAdapter and the popup listeners read and write them directly.
 * selectedIndex tells those listeners which of the three rows the shared popup is serving.
 * Requests go through UcenterFacade with this fragment as the callback, and onSuccess switches on
 * the type string to fill the lists, record the bound state and lock or unlock the question rows;
 * that bound state then decides which call submit makes.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.ArrayList;
import java.util.List;

public class BindSecurityFragment extends BaseFragment implements
		View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_question_1_layout, clickMethod = "onClick")
	private RelativeLayout question1Layout;
	/**
	 * The arrow and text views are package-visible so the popup listeners can update them.
	 */
	@ViewInject(id = R.id.mzw_sdk_question_1_arrow)
	ImageView question1Arrow;
	@ViewInject(id = R.id.mzw_sdk_question_1_selected)
	TextView question1Text;
	@ViewInject(id = R.id.mzw_sdk_answer_1_input)
	private BlockEditText answer1Input;
	@ViewInject(id = R.id.mzw_sdk_question_2_layout, clickMethod = "onClick")
	private RelativeLayout question2Layout;
	@ViewInject(id = R.id.mzw_sdk_question_2_arrow)
	ImageView question2Arrow;
	@ViewInject(id = R.id.mzw_sdk_question_2_selected)
	TextView question2Text;
	@ViewInject(id = R.id.mzw_sdk_answer_2_input)
	private BlockEditText answer2Input;
	@ViewInject(id = R.id.mzw_sdk_question_3_layout, clickMethod = "onClick")
	private RelativeLayout question3Layout;
	@ViewInject(id = R.id.mzw_sdk_question_3_arrow)
	ImageView question3Arrow;
	@ViewInject(id = R.id.mzw_sdk_question_3_selected)
	TextView question3Text;
	@ViewInject(id = R.id.mzw_sdk_answer_3_input)
	private BlockEditText answer3Input;
	@ViewInject(id = R.id.mzw_sdk_submit_bind, clickMethod = "onClick")
	private Button submitButton;

	private View popupView;

	/**
	 * A single popup is shared by all three question rows; it is created in initView.
	 */
	PopupWindow popupWindow;
	Activity activity;

	private BindPqAdapter adapter = null;
	/**
	 * Every question the server offers, replaced when the question list arrives. It is static so
	 * the adapter and the listeners reach it without a fragment reference.
	 */
	static List<BindPqListItemData> allQuestions;
	private User user;
	/**
	 * Holds exactly three entries once filled, where indexes 0 to 2 match question rows 1 to 3. It
	 * stays empty until the question list arrives.
	 */
	static List<BindPqListItemData> selectedQuestions;

	/**
	 * Set to true once a binding is reported, after which submit calls changePassword instead of
	 * fetchUserInfoByParams.
	 */
	private boolean bound = false;
	/**
	 * 1, 2 or 3 for the question row whose popup was last opened, and 0 before any has been
	 * opened.
	 */
	int selectedIndex = 0;

	public static BindSecurityFragment newInstance() {
		BindSecurityFragment bindSecurityFragment = new BindSecurityFragment();
		return bindSecurityFragment;
	}

	/**
	 * Builds the popup once and wires the adapter, the item-click listener and the dismiss
	 * listener to this fragment. The background drawable is set because, on older Android
	 * versions, PopupWindow only closes on outside touches when it has one.
	 */
	private void initPopup() {
		popupView = LayoutInflater.from(activity).inflate(
				R.layout.mzw_sdk_bind_popup_select, null);
		ListView musicListView = (ListView) popupView
				.findViewById(R.id.mzw_sdk_music_listview);
		adapter = new BindPqAdapter(BindSecurityFragment.this);
		musicListView.setAdapter(adapter);
		musicListView
				.setOnItemClickListener(new BindPqItemClickListener(this));
		popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new BindPqDismissListener(this));
	}

	/**
	 * Shows the first three questions as defaults, then draws the chosen ones over them when there
	 * are any. A non-empty list must hold at least three entries, since indexes 1 and 2 are read
	 * without a check.
	 */
	private void showSelectedQuestions() {
		if (allQuestions.size() > 0) {
			question1Text.setText(allQuestions.get(0).getValue());
			question2Text.setText(allQuestions.get(1).getValue());
			question3Text.setText(allQuestions.get(2).getValue());
		}
		if (selectedQuestions.size() > 0) {
			question1Text.setText(selectedQuestions.get(0).getValue());
			question2Text.setText(selectedQuestions.get(1).getValue());
			question3Text.setText(selectedQuestions.get(2).getValue());
		}
	}

	/**
	 * Both lists are recreated on every set-up, and the two requests go out before views exist;
	 * their answers arrive through the callbacks below.
	 */
	@Override
	public void initBeforeView() {
		activity = getActivity();
		allQuestions = new ArrayList<BindPqListItemData>();
		selectedQuestions = new ArrayList<BindPqListItemData>();
		user = AccountManager.getCurrentUser();
		UcenterFacade.checkAccount(activity, user.getAccesstoken(),
				user.getUserid(), this);
		UcenterFacade.verifyCode(activity, user.getAccesstoken(),
				user.getUserid(), this);
	}

	@Override
	public void initBusiness() {
		showSelectedQuestions();
	}

	@Override
	public void initView() {
		submitButton.setText("绑定密保");
		initPopup();
	}

	@Override
	public void onCancel(String type) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mzw_sdk_question_1_layout:
			selectedIndex = 1;
			// Tapping the same row again closes the popup. selectedIndex is set first so that the
			// listeners act on this row.
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				question1Arrow.setImageResource(R.drawable.mzw_sdk_arrow_down);
			} else {
				popupWindow.showAsDropDown(question1Layout);
				question1Arrow.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;

		case R.id.mzw_sdk_question_2_layout:
			selectedIndex = 2;
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				question2Arrow.setImageResource(R.drawable.mzw_sdk_arrow_down);
			} else {
				popupWindow.showAsDropDown(question2Layout);
				question2Arrow.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;

		case R.id.mzw_sdk_question_3_layout:
			selectedIndex = 3;
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				question3Arrow.setImageResource(R.drawable.mzw_sdk_arrow_down);
			} else {
				popupWindow.showAsDropDown(question3Layout);
				question3Arrow.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;
		case R.id.mzw_sdk_submit_bind:
			// Submit does nothing until the question list has filled the three slots.
			if (selectedQuestions.size() < 3) {
				return;
			}
			// Rejects any pair of equal questions, for example slots 1 and 3 holding the same
			// entry, before checking that no answer is empty.
			if (selectedQuestions.get(0).equals(selectedQuestions.get(1))
					|| selectedQuestions.get(0)
							.equals(selectedQuestions.get(2))
					|| selectedQuestions.get(1)
							.equals(selectedQuestions.get(2))) {
				showToast(R.string.mzw_sdk_problem_repeat);
				return;
			} else if (StringUtils.isEmpty(answer1Input.getText().toString())
					|| StringUtils
							.isEmpty(answer2Input.getText().toString())
					|| StringUtils
							.isEmpty(answer3Input.getText().toString())) {
				showToast(R.string.mzw_sdk_secret_answer_can_not_empty);
				return;
			}
			// The keys are sent as written, including "code_anwer1" to "code_anwer3". The values
			// are the user's token and id, the three question keys in slot order, and the three
			// typed answers.
			Parmers params = new Parmers();
			params.put("accesstoken", user.getAccesstoken());
			params.put("uid", user.getUserid());
			params.put("code1",
					selectedQuestions.get(0).getKey());
			params.put("code2",
					selectedQuestions.get(1).getKey());
			params.put("code3",
					selectedQuestions.get(2).getKey());
			params.put("code_anwer1",
					answer1Input.getText().toString());
			params.put("code_anwer2",
					answer2Input.getText().toString());
			params.put("code_anwer3",
					answer3Input.getText().toString());
			if (bound) {
				UcenterFacade.changePassword(activity, params, this);
			} else {
				UcenterFacade.fetchUserInfoByParams(activity, params, this);
			}
			break;
		}
	}

	@Override
	public void onFailure(String type, String code, String msg) {
		Log.e("MZW_SDK_LOG_TAG", "type=" + type + ";msg=" + msg);
		// A server message and, for the network code, a no-network toast can both appear.
		if (!StringUtils.isEmpty(msg)) {
			showToast(msg);
		}
		// Any of these three codes releases the account through AccountFacade.
		if (code.equals(ErrorCodes.CODE_NEG_1000)
				|| code.equals(ErrorCodes.CODE_2011)
				|| code.equals(ErrorCodes.CODE_NEG_1001)) {
			AccountFacade.release(activity);
		} else if (code.equals(ErrorCodes.CODE_113)) {
			showToast(R.string.mzw_sdk_no_network);
		}
	}

	@Override
	public void onFinish(String type) {
		// Only the question-list request shows and hides the loading dialog.
		if ("UCENTER_GETQUESTIONS".equals(type)) {
			hidenLoadingDialog();
		}
	}

	@Override
	public void onStart(String type) {
		if ("UCENTER_GETQUESTIONS".equals(type)) {
			showLoadingDialog();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String type, Bundle bundle) {
		if ("UCENTER_GETQUESTIONS".equals(type)) {
			@SuppressWarnings("rawtypes")
			ArrayList lists = bundle.getParcelableArrayList("security_list");
			if (lists != null && lists.get(0) != null) {
				// The previous list is cleared before the reference is replaced. selectedQuestions
				// then takes the first three questions as defaults, which needs at least three.
				allQuestions.clear();
				allQuestions = (List<BindPqListItemData>) lists.get(0);
				selectedQuestions.clear();
				selectedQuestions.add(0, allQuestions.get(0));
				selectedQuestions.add(1, allQuestions.get(1));
				selectedQuestions.add(2, allQuestions.get(2));
			}
			showSelectedQuestions();
		} else if ("UCENTER_ADDBIND".equals(type)) {
			showToast(R.string.mzw_sdk_secret_bind_success);
			// Sends verifyCode again, the same request made on start, so the new binding is read
			// back.
			UcenterFacade.verifyCode(activity, user.getAccesstoken(),
					user.getUserid(), this);
		} else if ("UCENTER_GETBIND".equals(type)) {
			if (bundle != null) {
				// Each question key is compared with the three stored codes in order, so a key
				// equal to code1 fills only slot 1. The slots must already exist from the question
				// list.
				BindPqAnswerData answerData = (BindPqAnswerData) bundle.getSerializable("get_answer");
				for (BindPqListItemData item : allQuestions) {
					if (answerData.getCode1().equals(item.getKey())) {
						selectedQuestions.set(0, item);
					} else if (answerData.getCode2().equals(item.getKey())) {
						selectedQuestions.set(1, item);
					} else if (answerData.getCode3().equals(item.getKey())) {
						selectedQuestions.set(2, item);
					}
				}
				submitButton.setText(R.string.mzw_sdk_bind_remove_security);
				// Once bound, the answers are blanked and the rows stop taking clicks, so the
				// questions stay fixed; initBusiness then redraws the texts.
				bound = true;
				answer1Input.setText("");
				answer2Input.setText("");
				answer3Input.setText("");
				question1Layout.setClickable(false);
				question2Layout.setClickable(false);
				question3Layout.setClickable(false);
				initBusiness();
			}
		} else if ("UCENTER_REMOVEBIND".equals(type)) {
			showToast(R.string.mzw_sdk_bind_remove);
			bound = false;
			submitButton.setText(R.string.mzw_sdk_bind_security_bind);
			// Resets the slots to the first three questions and unlocks the rows for a new choice.
			selectedQuestions.set(0, allQuestions.get(0));
			selectedQuestions.set(1, allQuestions.get(1));
			selectedQuestions.set(2, allQuestions.get(2));
			answer1Input.setText("");
			answer2Input.setText("");
			answer3Input.setText("");
			question1Layout.setClickable(true);
			question2Layout.setClickable(true);
			question3Layout.setClickable(true);
			initBusiness();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page becomes visible, the user is reloaded and both requests are sent
		// again, so the screen shows changes made elsewhere.
		if (isVisibleToUser) {
			user = AccountManager.getCurrentUser();
			UcenterFacade.checkAccount(activity, user.getAccesstoken(),
					user.getUserid(), this);
			UcenterFacade.verifyCode(activity, user.getAccesstoken(),
					user.getUserid(), this);
		}

	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater
				.inflate(R.layout.mzw_sdk_fragment_bind, container, false);
	}
}
