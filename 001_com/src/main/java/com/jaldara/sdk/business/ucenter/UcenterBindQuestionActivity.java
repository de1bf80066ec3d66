/*
 * Lets the signed-in user pick three security questions with answers and bind them to the account,
 * or remove an existing binding. initBeforeView sends two requests with the user's access token
 * and id: one for the question list and one for the current binding. Both reply through the
 * HttpCallback methods here, which tell them apart by key. The question list and the three chosen
 * items sit in static lists shared by every instance, and initSpinner copies them into the three
 * slot labels. A successful binding read locks the slots and turns the button into removal; a
 * successful unbind restores the defaults and unlocks them.
 */
package com.jaldara.sdk.business.ucenter;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.api.impl.SecurityApiImpl;
import com.jaldara.sdk.manager.ucenter.domain.BindPqAnswerData;
import com.jaldara.sdk.manager.ucenter.domain.BindPqListItemData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.ArrayList;
import java.util.List;

public class UcenterBindQuestionActivity extends BaseFragment implements View.OnClickListener, HttpCallback {

	/**
	 * One popup list serves all three question slots; it is created in initPup and shown under
	 * whichever slot was tapped.
	 */
	PopupWindow spinnerPop;
	private View spinnerView;
	/**
	 * Static, so the question list outlives this fragment and is shared with any other instance;
	 * replaced as a whole when the list request succeeds.
	 */
	static List<BindPqListItemData> mQuestion = new ArrayList<BindPqListItemData>();
	/**
	 * Static list of the three chosen questions in slot order; the bind button reads indices 0 to
	 * 2 as code1 to code3.
	 */
	static List<BindPqListItemData> selected = new ArrayList<BindPqListItemData>();
	private BindQuestionAdapter adapter = new BindQuestionAdapter(this);
	/**
	 * False until a binding read succeeds, true again after that, false after an unbind; the bind
	 * button uses it to choose between removing and adding.
	 */
	private boolean isBinded = false;
	@ViewInject(clickMethod="onClick",id = R.id.bind_psd_q_bindButton)
	private Button bind_psd_q_bindButton;
	/**
	 * 第一组问题答案
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer1)
	private BlockEditText ucenter_bind_q_answer1;
	/**
	 * 第二组问题答案
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer2)
	private BlockEditText ucenter_bind_q_answer2;
	/**
	 * 第三组问题答案
	 */
	@ViewInject(id = R.id.ucenter_bind_q_answer3)
	private BlockEditText ucenter_bind_q_answer3;
	/**
	 * 问题select
	 */
	@ViewInject(clickMethod="onClick",id = R.id.olsdk_bind_q_1_spinner_rl)
	private RelativeLayout olsdk_bind_q_1_spinner_rl;
	@ViewInject(clickMethod="onClick",id = R.id.olsdk_bind_q_2_spinner_rl)
	private RelativeLayout olsdk_bind_q_2_spinner_rl;
	@ViewInject(clickMethod="onClick",id = R.id.olsdk_bind_q_3_spinner_rl)
	private RelativeLayout olsdk_bind_q_3_spinner_rl;
	/**
	 * 问题select右侧箭头
	 */
	@ViewInject(id = R.id.olsdk_bind_q_1_spinner_img)
	ImageView olsdk_bind_q_1_spinner_img;
	@ViewInject(id = R.id.olsdk_bind_q_2_spinner_img)
	ImageView olsdk_bind_q_2_spinner_img;
	@ViewInject(id = R.id.olsdk_bind_q_3_spinner_img)
	ImageView olsdk_bind_q_3_spinner_img;
	/**
	 * 密保问题列表
	 */
	@ViewInject(id = R.id.olsdk_bind_q_1_spinner_tx)
	TextView olsdk_bind_q_1_spinner_tx;
	@ViewInject(id = R.id.olsdk_bind_q_2_spinner_tx)
	TextView olsdk_bind_q_2_spinner_tx;
	@ViewInject(id = R.id.olsdk_bind_q_3_spinner_tx)
	TextView olsdk_bind_q_3_spinner_tx;
	/**
	 * scrollview
	 */
	@ViewInject(id = R.id.olsdk_bind_q_sv)
	private ScrollView olsdk_bind_q_sv;
	private ProgressDialogBuilder mLoadingDialog;
	private User user;
	/**
	 * Slot (1 to 3) that most recently opened or closed the popup; 0 until any slot is tapped.
	 * Package-private, so the popup listeners built with this fragment can reach it.
	 */
	int whichClick = 0;

	/**
	 * Builds the shared popup once. The adapter, item listener and dismiss listener all receive
	 * this fragment. Focusable and outside-touchable with a background drawable, so a touch
	 * outside can close it. It must run before onClick, which uses spinnerPop without a null
	 * check.
	 */
	private void initPup(){
		spinnerView = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_bind_popup_select, null);
        ListView listView = (ListView) spinnerView.findViewById(R.id.mzw_sdk_music_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BindQuestionItemClickListener(this));
        spinnerPop = new PopupWindow(spinnerView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        spinnerPop.setFocusable(true);
        spinnerPop.setOutsideTouchable(true);
        spinnerPop.setBackgroundDrawable(new BitmapDrawable());
        spinnerPop.setOnDismissListener(new BindQuestionDismissListener(this));
	}
	
	/**
	 * Fills the three labels from the first three questions, then overwrites them from selected
	 * when it has entries, so the chosen items win. Both branches read indices 0 to 2. Example:
	 * mQuestion [A,B,C,D] and selected [D,A,B] give the labels D, A, B.
	 */
	private void initSpinner(){
		if(mQuestion.size() > 0){
			olsdk_bind_q_1_spinner_tx.setText(mQuestion.get(0).getValue());
			olsdk_bind_q_2_spinner_tx.setText(mQuestion.get(1).getValue());
			olsdk_bind_q_3_spinner_tx.setText(mQuestion.get(2).getValue());
		}
		if(selected.size() > 0){
			olsdk_bind_q_1_spinner_tx.setText(selected.get(0).getValue());
			olsdk_bind_q_2_spinner_tx.setText(selected.get(1).getValue());
			olsdk_bind_q_3_spinner_tx.setText(selected.get(2).getValue());
		}
	}
	
	/**
	 * A slot tap sets whichClick first, then toggles the shared popup under that slot and flips
	 * only that slot's arrow. The bind button checks the selection and answers locally before
	 * anything is sent.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_bind_q_1_spinner_rl:
			whichClick = 1;
			if(spinnerPop.isShowing()){
				spinnerPop.dismiss();
				olsdk_bind_q_1_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
			}else{
				spinnerPop.showAsDropDown(olsdk_bind_q_1_spinner_rl);
				olsdk_bind_q_1_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;
		case R.id.olsdk_bind_q_2_spinner_rl:
			whichClick = 2;
			if(spinnerPop.isShowing()){
				spinnerPop.dismiss();
				olsdk_bind_q_2_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
			}else{
				spinnerPop.showAsDropDown(olsdk_bind_q_2_spinner_rl);
				olsdk_bind_q_2_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;
		case R.id.olsdk_bind_q_3_spinner_rl:
			whichClick = 3;
			if(spinnerPop.isShowing()){
				spinnerPop.dismiss();
				olsdk_bind_q_3_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
			}else{
				spinnerPop.showAsDropDown(olsdk_bind_q_3_spinner_rl);
				olsdk_bind_q_3_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_up);
			}
			break;
		case R.id.bind_psd_q_bindButton:
			// Two equal entries in selected mean the same question was picked for more than one
			// slot, so the request is refused. Nothing is sent until selected holds three items.
			if (selected.size() < 3) {
				return;
			}
			// Example: selected [A,A,C] fails the first test and shows the repeat toast; [A,B,C]
			// with an empty third answer shows the empty-answer toast instead.
			if (selected.get(0).equals(selected.get(1)) || selected.get(0).equals(selected.get(2)) || selected.get(1).equals(selected.get(2))) {
				showToast(R.string.mzw_sdk_problem_repeat);
				return;
			} else if (StringUtils.isEmpty(ucenter_bind_q_answer1.getText().toString()) 
					|| StringUtils.isEmpty(ucenter_bind_q_answer2.getText().toString())
					|| StringUtils.isEmpty(ucenter_bind_q_answer3.getText().toString())) {
				showToast(R.string.mzw_sdk_secret_answer_can_not_empty);
				return;
			}
			// The request carries token and uid, the question keys as code1 to code3 in slot
			// order, and the typed answers as code_anwer1 to code_anwer3. The same map goes to
			// unbindSecurity or addSecurityBind, depending on isBinded.
			Parmers parmers = new Parmers();
			// Reads the user again at click time; this local hides the field that initBeforeView
			// set.
			User user = AccountManager.getCurrentUser();
			parmers.put("accesstoken", user.getAccesstoken());
			parmers.put("uid", user.getUserid());
			/**问题id*/
			parmers.put("code1", selected.get(0).getKey());
			parmers.put("code2", selected.get(1).getKey());
			parmers.put("code3", selected.get(2).getKey());
			/**问题答案*/
			parmers.put("code_anwer1", ucenter_bind_q_answer1.getText().toString());
			parmers.put("code_anwer2", ucenter_bind_q_answer2.getText().toString());
			parmers.put("code_anwer3", ucenter_bind_q_answer3.getText().toString());
			if(isBinded){
				new SecurityApiImpl().unbindSecurity(getActivity(), parmers, this);
			}else{
				new SecurityApiImpl().addSecurityBind(getActivity(), parmers, this);
			}
			break;
		}
	}

	@Override
	public void onCancel(String key) {
	}

	/**
	 * The server message, if any, is shown first. Then three codes pass the activity to
	 * AccountFacade.release, and CODE_113 adds the wrong-answer toast. code is compared with
	 * equals, so it has to be non-null.
	 */
	@Override
	public void onFailure(String key, String code, String msg) {
		if (!StringUtils.isEmpty(msg))
			showToast(msg);
		if (code.equals(ErrorCodes.CODE_NEG_1000)||  
				code.equals(ErrorCodes.CODE_NEG_1001) || 
				code.equals(ErrorCodes.CODE_2011)) {
			AccountFacade.release(getActivity());
		}else if (code.equals(ErrorCodes.CODE_113)) {
			showToast(R.string.bind_toast_answer_error);
		}
	}

	/**
	 * Hides the loading dialog after any request; the field keeps its reference.
	 */
	@Override
	public void onFinish(String key) {
		if (mLoadingDialog!=null) {
			mLoadingDialog.dismiss();
		}
	}

	/**
	 * The dialog is created only while the field is null, so overlapping requests share one. The
	 * question-list request shows the loading text; every other key shows the sending text.
	 */
	@Override
	public void onStart(String key) {
		if ("bind_security".equals(key)) {
			if (mLoadingDialog == null) {
				mLoadingDialog = DialogFactory.showProgressDialog(getActivity(), getString(R.string.olsdk_loading_text));
			}
		} else {
			if (mLoadingDialog == null) {
				mLoadingDialog = DialogFactory.showProgressDialog(getActivity(), getString(R.string.olsdk_send_msg));
			}
		}
	}

	/**
	 * Results are told apart by key. After any success, including an unknown key, the scroll view
	 * returns to the top.
	 */
	@Override
	public void onSuccess(String key, Bundle bundle) {
	    final String BIND_SECURITY = "bind_security";
	    final String ADDBIND = "addbind";
	    final String GETBIND = "getbind";
	    final String UNBIND = "unbind";
        if (BIND_SECURITY.equals(key)) {
			ArrayList listData = bundle.getParcelableArrayList("security_list");
			// the first element carries the whole question list
			if(listData!=null  && listData.get(0)!=null){
				// mQuestion is then pointed at the received list, so clear() empties only the
				// previous list object.
				mQuestion.clear();
				mQuestion = (List<BindPqListItemData>) listData.get(0);
				selected.clear();
				// The default choice is the first three questions in order, so the slots start out
				// distinct.
				selected.add(0,mQuestion.get(0));
				selected.add(1,mQuestion.get(1));
				selected.add(2,mQuestion.get(2));
				if (isBinded) {
					// The bound codes were read before this list arrived, so request them again.
					Parmers parmers = new Parmers();
					parmers.put("accesstoken", user.getAccesstoken());
					parmers.put("uid", user.getUserid());
					new SecurityApiImpl().getSecurityBind(getActivity(), parmers, this);
				}
			}
			// Runs whether or not a list arrived, so the labels reflect whatever the static lists
			// hold.
			initSpinner();
		}else if(ADDBIND.equals(key)){
			showToast(R.string.mzw_sdk_secret_bind_success);
			Parmers parmers = new Parmers();
			parmers.put("accesstoken", user.getAccesstoken());
			parmers.put("uid", user.getUserid());
			// A new read of the binding runs the getbind branch, which locks the slots and
			// switches the button to removal.
			new SecurityApiImpl().getSecurityBind(getActivity(), parmers, this);
		}else if(GETBIND.equals(key)){
			if (bundle != null) {
				BindPqAnswerData answerData = (BindPqAnswerData) bundle.getSerializable("get_answer");
				if (answerData != null) {
					// Each question key is tried against code1, then code2, then code3. Because of
					// else-if, a key matching code1 is not also tested against the others. Slots
					// whose code matches no key keep their earlier item.
					for (BindPqListItemData listItem : mQuestion) {
						if (answerData.getCode1().equals(listItem.getKey())){
							selected.set(0, listItem);
						} else if (answerData.getCode2().equals(listItem.getKey())) {
							selected.set(1, listItem);
						} else if (answerData.getCode3().equals(listItem.getKey())) {
							selected.set(2, listItem);
						}
					}
					bind_psd_q_bindButton.setText(R.string.mzw_sdk_bind_remove_security);
					isBinded = true;
					ucenter_bind_q_answer1.setText("");
					ucenter_bind_q_answer2.setText("");
					ucenter_bind_q_answer3.setText("");
					// The slots stop responding to taps while bound, so the chosen questions
					// cannot change until an unbind.
					olsdk_bind_q_1_spinner_rl.setClickable(false);
					olsdk_bind_q_2_spinner_rl.setClickable(false);
					olsdk_bind_q_3_spinner_rl.setClickable(false);
					// Refreshes the labels from the updated selected list.
					initBusiness();
				}
			}
		}else if(UNBIND.equals(key)){
			showToast(R.string.mzw_sdk_bind_remove);
			isBinded = false;
			bind_psd_q_bindButton.setText(R.string.mzw_sdk_bind_security_bind);
			// Back to the first three questions, the same defaults the list request sets.
			selected.set(0, mQuestion.get(0));
			selected.set(1, mQuestion.get(1));
			selected.set(2, mQuestion.get(2));
			ucenter_bind_q_answer1.setText("");
			ucenter_bind_q_answer2.setText("");
			ucenter_bind_q_answer3.setText("");
			olsdk_bind_q_1_spinner_rl.setClickable(true);
			olsdk_bind_q_2_spinner_rl.setClickable(true);
			olsdk_bind_q_3_spinner_rl.setClickable(true);
			initBusiness();
		}
        olsdk_bind_q_sv.scrollTo(0, 0);
	}
	
	@Override
	public View setView(LayoutInflater layoutInflater, ViewGroup container) {
	    // Inflated with attachToRoot false; the container only supplies layout parameters.
	    return layoutInflater.inflate(R.layout.olsdk_ucenter_bind_question_layout,container, false);
	}
	
	/**
	 * Creates the fragment with no arguments; its state comes from the static lists and the
	 * requests in initBeforeView.
	 */
	public static UcenterBindQuestionActivity newInstance(){
		UcenterBindQuestionActivity ba = new UcenterBindQuestionActivity();
		return ba;
	}
	
	@Override
	public void initBeforeView() {
		// The field user is set here and later reused by onSuccess for its follow-up requests.
		// Both requests share one Parmers holding only token and uid.
		user = AccountManager.getCurrentUser();
		Parmers parmers = new Parmers();
		parmers.put("accesstoken", user.getAccesstoken());
		parmers.put("uid", user.getUserid());
		new SecurityApiImpl().bindSecurity(getActivity(), parmers, this);
		new SecurityApiImpl().getSecurityBind(getActivity(), parmers, this);
	}

	@Override
	public void initView() {
		// Only the popup is built here; the labels are filled later by initBusiness.
		initPup();
	}

	@Override
	public void initBusiness() {
		// Also called after each bind state change, so labels follow selected.
		initSpinner();
	}
}
