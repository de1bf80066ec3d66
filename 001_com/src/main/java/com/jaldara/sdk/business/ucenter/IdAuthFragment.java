/*
 * Real-name verification screen: a real name and an ID number are sent to the server, and on
 * success the account is marked as verified and saved. If the saved user already shows a bound ID
 * card, submitting is hidden and a query is sent instead. A UCENTER_GETAUTHNAME reply then fills
 * the name and number fields and locks them. Keyboard actions chain the fields through the three
 * editor listeners toward submitButton. onSuccess tells replies apart by the name passed as url.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 
 * 用户身份认证界面<br>
 */
public class IdAuthFragment extends BaseFragment implements HttpCallback,
		View.OnClickListener {

	/**
	 * Card-number field. Whether it is visible selects which of the two input modes onClick uses.
	 */
	@ViewInject(id = R.id.mzw_sdk_realname_input)
	private BlockEditText firstInput;

	@ViewInject(id = R.id.mzw_sdk_realname_second_input)
	private BlockEditText nameInput;

	/**
	 * Package-private so that the editor listeners can move focus to it.
	 */
	@ViewInject(id = R.id.mzw_sdk_oldpwd_input)
	BlockEditText idNumberInput;

	/**
	 * Package-private so that IdAuthButtonEditorListener can click it on Done.
	 */
	@ViewInject(id = R.id.mzw_sdk_changepwd_submit, clickMethod = "onClick")
	Button submitButton;

	@ViewInject(id = R.id.mzw_sdk_change_realname_btn, clickMethod = "onClick")
	private TextView toggleView;

	@ViewInject(id = R.id.mzw_sdk_free_trial_play, clickMethod = "onClick")
	private LinearLayout bottomBar;

	// 当前用户
	private User user;

	/**
	 * Kept so the broadcast can be sent after verification succeeds.
	 */
	private Activity activity;

	// 是否从游戏启动页面认证
	private String fromGame = "0";

	/**
	 * 实例化一个实例
	 * 
	 * @return {@link IdAuthFragment}
	 */
	public static IdAuthFragment newInstance() {
		IdAuthFragment fragment = new IdAuthFragment();
		return fragment;
	}

	// 生命周期 创建视图
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_id_auth_fragment, container,
				false);
	}

	/**
	 * Runs after initBeforeView, which supplies user. A null user or a bindidcard of "0" keeps the
	 * form editable.
	 */
	@Override
	public void initView() {
		// 如果已绑定身份证，则查询认证用户信息
		if (user != null && !"0".equals(user.getBindidcard())) {
			// Already verified: hide submit and the bottom bar, then ask the server for the stored
			// identity.
			submitButton.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			UcenterFacade.checkLoginState(getActivity(), user.getUserid(),
					this);
		}
		// 隐藏选择身份验证
		toggleView.setVisibility(View.GONE);
		firstInput.setHint(getContext().getString(
				R.string.mzw_sdk_setauth_cardnumber));
		firstInput.setWidgetMargin(25);
		// 为软输入建绑定事件
		firstInput
				.setOnEditorActionListener(new IdAuthFirstEditorListener(this));
		// Focus chain: Next on this field or on firstInput jumps to idNumberInput, and Done there
		// clicks submitButton.
		nameInput
				.setHint(getContext().getString(R.string.mzw_sdk_new_real_name));
		nameInput.setWidgetMargin(25);
		// 为软输入件绑定事件
		nameInput.setOnEditorActionListener(new IdAuthSecondEditorListener(
				this));
		idNumberInput.setHint(getContext().getString(R.string.mzw_sdk_id_num));
		idNumberInput.setWidgetMargin(25);
		idNumberInput
				.setOnEditorActionListener(new IdAuthButtonEditorListener(this));
	}

	@Override
	public void initBeforeView() {
		activity = getActivity();
		// 初始化当前用户
		user = AccountManager.getCurrentUser();
	}

	@Override
	public void initBusiness() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_changepwd_submit:// 确认
			// Name-and-number mode is active while firstInput is hidden. Both fields must be
			// non-empty, checked name first, before queryGift sends them.
			if (firstInput.getVisibility() == View.GONE) {
				String realName = nameInput.getText().toString();
				String cardId = idNumberInput.getText().toString();
				if (StringUtils.isEmpty(realName)) {
					showToast(R.string.mzw_sdk_toast_please_input_realname);
					return;
				}
				if (StringUtils.isEmpty(cardId)) {
					showToast(R.string.mzw_sdk_idcard_tips);
					return;
				}

				UcenterFacade.queryGift(getActivity(), user.getUserid(),
						cardId, realName, this);
			} else {
				// Card-number mode only checks for an empty value here.
				String cardID = firstInput.getText().toString();
				if (StringUtils.isEmpty(cardID)) {
					showToast(R.string.mzw_sdk_cardnumber_cannot_be_empty);
				}
			}
			break;
		case R.id.mzw_sdk_change_realname_btn:// 切换界面
			// Switches between the two modes by swapping field visibility and setting the toggle
			// label to name the other mode.
			if (firstInput.getVisibility() == View.GONE) {
				toggleView.setText(getString(R.string.mzw_sdk_input_cardnumber));
				firstInput.setVisibility(View.VISIBLE);
				nameInput.setVisibility(View.GONE);
				idNumberInput.setVisibility(View.GONE);
			} else {
				toggleView.setText(getString(R.string.mzw_sdk_input_realname));
				firstInput.setVisibility(View.GONE);
				nameInput.setVisibility(View.VISIBLE);
				idNumberInput.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void onSuccess(String url, Bundle result) {
		// 查询绑定身份信息
		if (url.equals("UCENTER_GETAUTHNAME")) {
			// Expects a non-null result. The stored name and number are shown and made neither
			// enabled nor focusable, so they cannot be edited.
			String idnum = result.getString("idnum");
			String truename = result.getString("truename");

			nameInput.setText(truename);
			idNumberInput.setText(idnum);

			nameInput.setEnabled(false);
			nameInput.setFocusable(false);
			idNumberInput.setEnabled(false);
			idNumberInput.setFocusable(false);
		} else if (url.equals("UCENTER_SETAUTHNAME")) {
			// Marks the ID card as bound, then updates the in-memory current user, the saved user
			// and a UserData built from it.
			user.setBindidcard("1");
			AccountManager.setCurrentUser(user);
			AccountManager.getInstance().saveUser(user);
			// 保存User相关数据
			UserData userdata = new UserData();
			userdata.initWithUser(user);
			AccountManager.getInstance().saveUserData(userdata);
			// With fromGame at "1", the game token is reported through ResultNotifier. Any other
			// value, including the default "0", sends a broadcast with startflag "5" and pageIndex
			// 2 instead.
			if ("1".equals(fromGame)) {
				ResultNotifier.notifyInfo(user.getGametoken());
			} else {
				Intent intent = new Intent();
				intent.putExtra("startflag", "5");
				// 绑定身份证成功后发送广播
				intent.putExtra("pageIndex", 2);
				intent.setAction("com.jaldara.startactivity");
				this.activity.sendBroadcast(intent);
			}
			// The hosting activity closes in both cases, after the result has been passed on.
			this.getActivity().finish();
		}
	}

	@Override
	public void onFailure(String url, String message, String msg) {
		// Only the third argument is shown, so a failure with an empty msg is silent.
		if (!StringUtils.isEmpty(msg)) {
			showToast(msg);
		}
	}

	@Override
	public void onStart(String url) {
		showLoadingDialog();
	}

	@Override
	public void onFinish(String url) {
		hidenLoadingDialog();
	}

	@Override
	public void onCancel(String url) {

	}
}
