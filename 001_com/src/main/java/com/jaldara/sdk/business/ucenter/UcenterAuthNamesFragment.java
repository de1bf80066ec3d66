/*
 * Handles real-name verification of the current user, taking a name and an ID-card number. When
 * the account is already verified, initView hides the submit controls and asks the server for the
 * stored values, and onSuccess shows them read-only. Otherwise onClick checks both fields and
 * submits them through UcenterFacade. On success the user is marked verified, stored, and the flow
 * leaves through one of two exits chosen by showBackFlag. onStart and onFinish bracket each
 * request with a loading dialog.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.R;

public class UcenterAuthNamesFragment extends BaseFragment implements View.OnClickListener ,HttpCallback{
	@ViewInject(id = 2131296600)
	private BlockEditText mzw_sdk_id_bindphone;//userinput

	@ViewInject(id = 2131296601)
	private BlockEditText mzw_sdk_id_auth_names;//truename

	@ViewInject(id = 2131296602)
	BlockEditText mzw_sdk_id_auth_card;//idcard

	@ViewInject(clickMethod = "onClick", id = 2131296603)
	Button mzw_sdk_id_setauth_submit;

	@ViewInject(clickMethod = "onClick", id = 2131296604)
	private TextView mzw_sdk_id_auth_change;

	/**
	 * 联网绑定的其他方式的内容容器
	 */
	@ViewInject(clickMethod = "onClick", id = 2131296605)
	private LinearLayout mzw_sdk_id_link_content;

	/**
	 * Read in initBeforeView; may be null, which initView checks, though onClick and onSuccess use
	 * it directly.
	 */
	private User mUser;
	/**
	 * Compared with "1" after a successful verification to choose between notifying the game token
	 * and opening the float-window center.
	 */
	private String showBackFlag = "0";

	public static UcenterAuthNamesFragment newInstance() {

		return new UcenterAuthNamesFragment();
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {

		return inflater.inflate(R.layout.mzw_sdk_fragment_message, container, false);
	}

	@Override
	public void initBeforeView() {
		mUser = AccountManager.getCurrentUser();

	}

	@Override
	public void initView() {

		/**
		 * 加载用户的基本信息
		 */
		if (mUser != null && !"0".equals(mUser.getBindidcard())) {
			// Any bindidcard other than "0" counts as verified: the submit button and link
			// container are hidden and the stored name and card are requested. A null user skips
			// this block.
			mzw_sdk_id_setauth_submit.setVisibility(View.GONE);
			mzw_sdk_id_link_content.setVisibility(View.GONE);
			UcenterFacade.checkLoginState(getActivity(), mUser.getUserid(), this);

		}
		// The mode toggle starts hidden, so the form opens with whatever visibility the layout
		// gives the three fields.
		mzw_sdk_id_auth_change.setVisibility(View.GONE);
		mzw_sdk_id_bindphone.setHint(getContext().getString(R.string.example_login));
		mzw_sdk_id_bindphone.setWidgetMargin(25);
		/***
		 * 键盘完成输入监听
		 */
		mzw_sdk_id_bindphone.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Done on this field runs the submit click, so it goes through onClick's
					// checks.
					mzw_sdk_id_setauth_submit.performClick();
					return true;
				}
				return false;
			}
		});

		mzw_sdk_id_auth_names.setHint(getContext().getString(R.string.example_login_out));
		mzw_sdk_id_auth_names.setWidgetMargin(25);
		/***
		 * 键盘完成输入监听
		 */
		mzw_sdk_id_auth_names.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Same Done-to-submit routing for the name field.
					mzw_sdk_id_setauth_submit.performClick();
					return true;
				}
				return false;
			}
		});

		mzw_sdk_id_auth_card.setHint(getContext().getString(R.string.olsdk_general_dialog_ok));

		mzw_sdk_id_auth_card.setWidgetMargin(25);

		mzw_sdk_id_auth_card.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Same Done-to-submit routing for the ID-card field.
					mzw_sdk_id_setauth_submit.performClick();
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void initBusiness() {

	}

	@Override
	public void onCancel(String arg0) {
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case 2131296603:
			// A hidden phone field means name/card mode. The name is checked first, so if both are
			// empty only the name toast appears.
			if (mzw_sdk_id_bindphone.getVisibility() == View.GONE) {
				String names = mzw_sdk_id_auth_names.getText().toString();
				String card = mzw_sdk_id_auth_card.getText().toString();
				if (StringUtils.isEmpty(names))
				{
					showToast(R.string.mzw_sdk_message_newgift_copied);
					return;
				}
				if (StringUtils.isEmpty(card)) 
				{
					showToast(R.string.progress_loading);
					return;
				}
				// Submits user id, card and name with this fragment as callback. The outcome
				// arrives in onSuccess or onFailure.
				UcenterFacade.queryGift(getActivity(), mUser.getUserid(), card, names, this);

			} else 
			{
				if (StringUtils.isEmpty(mzw_sdk_id_bindphone.getText().toString())) 
				{
					showToast(R.string.mzw_sdk_phone_next);
					return;
				}

			}


			break;
		case 2131296604:
			// Switches between the phone field and the name/card pair, and relabels the toggle for
			// the other mode.
			if (mzw_sdk_id_bindphone.getVisibility() == View.GONE)
			{
				mzw_sdk_id_auth_change.setText(getString(R.string.olsdk_general_none));
				mzw_sdk_id_bindphone.setVisibility(View.VISIBLE);
				mzw_sdk_id_auth_names.setVisibility(View.GONE);
				mzw_sdk_id_auth_card.setVisibility(View.GONE);
			} else
			{
				mzw_sdk_id_auth_change.setText(getString(R.string.app_name));
				mzw_sdk_id_bindphone.setVisibility(View.GONE);
				mzw_sdk_id_auth_names.setVisibility(View.VISIBLE);
				mzw_sdk_id_auth_card.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailure(String what, String failureType, String message) {
		// Only the message is shown; no state changes on failure.
		if (!StringUtils.isEmpty(message))
		{
			showToast(message);
		}

	}

	@Override
	public void onFinish(String arg0) {
		hidenLoadingDialog();

	}

	@Override
	public void onStart(String arg0)
	{
		showLoadingDialog();

	}

	@Override
	public void onSuccess(String what, Bundle bundle) {
		if (what.equals("UCENTER_GETAUTHNAME")) 
		{
			// Fills the fields with the stored values and makes them neither enabled nor
			// focusable, so verified data stays read-only.
			String idnum = bundle.getString("idnum");
			String truename =bundle.getString("truename");
			mzw_sdk_id_auth_names.setText(truename);
			mzw_sdk_id_auth_card.setText(idnum);
			mzw_sdk_id_auth_names.setEnabled(false);
			mzw_sdk_id_auth_names.setFocusable(false);
			mzw_sdk_id_auth_card.setEnabled(false);
			mzw_sdk_id_auth_card.setFocusable(false);
		}else if (what.equals("UCENTER_SETAUTHNAME")) 
		{
			// The new state is written to the in-memory user and also through setCurrentUser and saveUser. It
			// is wrapped as UserData, so later screens see the account as verified.
			mUser.setBindidcard("1");
			AccountManager.setCurrentUser(mUser);
			AccountManager.getInstance().saveUser(mUser);
			UserData data = new UserData();
			data.initWithUser(mUser);
			AccountManager.getInstance().saveUserData(data);
			// Either exit leaves the screen, because the host activity is finished just below.
			if ("1".equals(showBackFlag)) 
			{
				com.jaldara.sdk.core.util.ResultNotifier.notifyInfo(mUser.getGametoken());
			} else 
			{
				Intent intent2 = new Intent(getActivity(), MzwFloatWindowCenterActivity.class);
				// Opens the float-window center at page index 2 as the next screen.
				intent2.putExtra("pageIndex", 2);
				startActivity(intent2);
			}
			getActivity().finish();

		}

	}

}
