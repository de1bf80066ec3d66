/*
 * Lets the current user submit a real name and ID card number and handles the server callbacks for
 * that flow. initBeforeView reads the current user and the flag extra before any view work.
 * initView then either hides the title buttons when the flag is "1", or hides the submit and link
 * views and starts UcenterFacade.checkLoginState when bindidcard is not "0". The activity is its
 * own HttpCallback: onStart and onFinish wrap each request in a loading dialog, and onSuccess
 * branches on the request key. A successful verification marks the user as bound, persists it, and
 * then either reports the game token or opens the float-window center at page 4.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogFragmentActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 实名认证页面；flag 为 "1" 时隐藏返回和关闭按钮，认证成功后通知游戏并关闭页面
 */
public class UcenterAuthNamesActivity extends TitleDialogFragmentActivity implements View.OnClickListener, HttpCallback {


	@ViewInject(id = R.id.mzw_sdk_id_auth_names)
	private BlockEditText mzw_sdk_id_auth_names;
	@ViewInject(id = R.id.mzw_sdk_id_auth_card)
	BlockEditText mzw_sdk_id_auth_card;
	@ViewInject(id = R.id.mzw_sdk_id_auth_change, clickMethod = "onClick")
	private TextView mzw_sdk_id_auth_change;
	@ViewInject(id = R.id.mzw_sdk_id_setauth_submit, clickMethod = "onClick")
	Button mzw_sdk_id_setauth_submit;
	@ViewInject(id = R.id.mzw_sdk_id_bindphone)
	private BlockEditText mzw_sdk_id_bindphone;
	@ViewInject(id = R.id.mzw_sdk_id_link_content, clickMethod="onClick")
	private LinearLayout mzw_sdk_id_link_content;
	
	/**
	 * Current user captured in initBeforeView; onSuccess changes and persists this same object.
	 */
	private User mUser;
	/**
	 * getStringExtra returns null when the extra is absent, and both checks use "1".equals, so
	 * null behaves like any value other than "1".
	 */
	private String showBackFlag = "0";

	public static UcenterAuthNamesActivity newInstance() {
		UcenterAuthNamesActivity me = new UcenterAuthNamesActivity();
		return me;
	}

	@Override
	public void initBeforeView() {
		mUser = AccountManager.getCurrentUser();
		showBackFlag = this.getIntent().getStringExtra("flag");
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_tip_title_authnames));
		if ("1".equals(showBackFlag)) {
			hidenTitleClose();
			hidenTitleBack();
		} else {
			// When bindidcard is anything other than "0", submission is hidden and checkLoginState
			// is requested with this activity as the callback.
			if (!"0".equals(mUser.getBindidcard())) {
				mzw_sdk_id_setauth_submit.setVisibility(View.GONE);
				mzw_sdk_id_link_content.setVisibility(View.GONE);
				UcenterFacade.checkLoginState(UcenterAuthNamesActivity.this, mUser.getUserid(), UcenterAuthNamesActivity.this);
			}
		}
		mzw_sdk_id_auth_change.setVisibility(View.GONE);
		mzw_sdk_id_bindphone.setHint(getContext().getString(R.string.olsdk_hint_please_input_bindphone));
		mzw_sdk_id_bindphone.setWidgetMargin(25);
		mzw_sdk_id_bindphone.setOnEditorActionListener(new AuthCardNextEditorListener(this));
		mzw_sdk_id_auth_names.setHint(getContext().getString(R.string.olsdk_hint_please_input_truename));
		mzw_sdk_id_auth_names.setWidgetMargin(25);
		mzw_sdk_id_auth_names.setOnEditorActionListener(new AuthCardFallbackEditorListener(this));
		mzw_sdk_id_auth_card.setHint(getContext().getString(R.string.olsdk_hint_please_input_idcard));
		mzw_sdk_id_auth_card.setWidgetMargin(25);
		mzw_sdk_id_auth_card.setOnEditorActionListener(new AuthSubmitEditorListener(this));
	}

	@Override
	public void initBusiness() {
	}

	@Override
	public void setView() {
		TAG = AccountSecurityActivity.class.getSimpleName();
		this.setContentLayout(R.layout.olsdk_ucenter_setupauth);
		super.setView();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Submission depends on which input mode is visible. When the phone field is gone,
			// name and ID must both be non-empty before UcenterFacade.queryGift sends them with
			// the user id, and the first empty field stops with a toast. When the phone field is
			// visible, only its own emptiness check runs.
			case R.id.mzw_sdk_id_setauth_submit :
				if (mzw_sdk_id_bindphone.getVisibility() == View.GONE) {
					String truename = mzw_sdk_id_auth_names.getText().toString();
					String idcard = mzw_sdk_id_auth_card.getText().toString();
					if (StringUtils.isEmpty(truename)) {
						showToast(R.string.olsdk_tip_error_input_truename);
						return;
					}
					if (StringUtils.isEmpty(idcard)) {
						showToast(R.string.olsdk_tip_error_input_idcard);
						return;
					}
					UcenterFacade.queryGift(UcenterAuthNamesActivity.this, mUser.getUserid(), idcard, truename, UcenterAuthNamesActivity.this);
				} else {
					if (StringUtils.isEmpty(mzw_sdk_id_bindphone.getText().toString())) {
						showToast(R.string.olsdk_tip_tobind_phone);
						return;
					}
				}
				break;				
			case R.id.mzw_sdk_id_auth_change :
				// Toggles between the phone input and the name and ID pair, and changes the link
				// text to name the other mode.
				if (mzw_sdk_id_bindphone.getVisibility() == View.GONE) {
					mzw_sdk_id_auth_change.setText(getString(R.string.olsdk_ucenter_authmode_clickchangecard));
					mzw_sdk_id_bindphone.setVisibility(View.VISIBLE);
					mzw_sdk_id_auth_names.setVisibility(View.GONE);
					mzw_sdk_id_auth_card.setVisibility(View.GONE);
				} else {
					mzw_sdk_id_auth_change.setText(getString(R.string.olsdk_ucenter_authmode_clickchangephone));
					mzw_sdk_id_bindphone.setVisibility(View.GONE);
					mzw_sdk_id_auth_names.setVisibility(View.VISIBLE);
					mzw_sdk_id_auth_card.setVisibility(View.VISIBLE);
				}
				break;
		}

	}

	/**
	 * The empty override swallows the system back key, so only titleBack or a successful
	 * verification closes this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void titleBack() {
		this.finish();
	}

	@Override
	public void onStart(String param) {
		showLoadingDialog();
	}

	@Override
	public void onCancel(String param) {

	}

	@Override
	public void onSuccess(String param, Bundle bundle) {
		// UCENTER_GETAUTHNAME fills both fields from the truename and idnum extras of the
		// response.
		if (param.equals("UCENTER_GETAUTHNAME")) {
			String idcard = bundle.getString("idnum");
			String truename = bundle.getString("truename");
			mzw_sdk_id_auth_names.setText(truename);
			mzw_sdk_id_auth_card.setText(idcard);
		} else if (param.equals("UCENTER_SETAUTHNAME")) {
			// On success, bindidcard is set to "1" and the user is stored as current and saved. A
			// UserData snapshot is then rebuilt from the same user so both stored forms agree.
			mUser.setBindidcard("1");
			AccountManager.setCurrentUser(mUser);
			AccountManager.getInstance().saveUser(mUser);
			UserData newUserData = new UserData();
			newUserData.initWithUser(mUser);
			AccountManager.getInstance().saveUserData(newUserData);
			// With flag "1" the game is notified with the game token and AppConfig.sdkReady is
			// set; otherwise the float-window center opens at pageIndex 4. In both cases this
			// screen finishes.
			if ("1".equals(showBackFlag)) {
				ResultNotifier.notifyInfo(mUser.getGametoken());
				AppConfig.sdkReady = true;
			} else {
				Intent intent = new Intent(UcenterAuthNamesActivity.this, MzwFloatWindowCenterActivity.class);
				intent.putExtra("pageIndex", 4);
				startActivity(intent);
			}
			this.finish();
		} else if (param.equals("UCENTER_GETNOTICE")) {
			// The remaining keys pass their bundle to PostLoginRouter, with this activity as both
			// the context and the callback for any follow-up request.
			PostLoginRouter.showNoticeIfNew(bundle, mUser.getUserid(), UcenterAuthNamesActivity.this, UcenterAuthNamesActivity.this);
		} else if (param.equals("PAY_GETBONUCARD")) {
			PostLoginRouter.routeAfterResult(UcenterAuthNamesActivity.this, "finish", bundle, UcenterAuthNamesActivity.this);
		} else if (param.equals("PAY_GETBONUS")) {
			PostLoginRouter.showBonusNotice((PayBonusData) bundle.get("bonus"), UcenterAuthNamesActivity.this);			
		}
	}

	@Override
	public void onFailure(String param, String errorCode, String errMsg) {
		// A failure with an empty message shows nothing.
		if (!StringUtils.isEmpty(errMsg))
			showToast(errMsg);
	}

	@Override
	public void onFinish(String param) {
		// Closes the loading dialog opened in onStart, since each request reports back through
		// this callback.
		hidenLoadingDialog();
	}

}
