/*
 * Screen that links a third-party sign-in to a new account. It reads the source id, token and
 * display name from the launching Intent, sets the icon and headline for that source, checks the
 * entered username and password, and submits registration through AccountFacade. The activity is
 * its own HttpCallback, so each response reaches onSuccess and is told apart by its action string.
 * A registration result stores the user and hands it to PostLoginRouter with this activity as
 * callback, so follow-up actions are handled here too. initView depends on the fields that
 * initBeforeView reads from the Intent.
 */
package com.jaldara.sdk.business.login;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

/**
 * 描述:
 * 第三方登录激活绑定界面
 *
 */
public class RegisterThirdActivity extends TitleDialogActivity implements
		View.OnClickListener, HttpCallback {

	/**
	 * Alias of this, passed to the field listeners and to PostLoginRouter.
	 */
	private RegisterThirdActivity instance = this;
	/**
	 * Source of the sign-in: 1 selects the WeChat icon and title, 2 selects QQ, and any other
	 * value leaves the view without an icon or title.
	 */
	private int formId;
	private String token;
	
	@ViewInject(id = R.id.mzw_sdk_id_thirdlogin_bindname)
	private TextView mzw_sdk_id_thirdlogin_bindname;
	@ViewInject(id = R.id.mzw_sdk_id_thirdlogin_bindbtn)
	Button mzw_sdk_id_thirdlogin_bindbtn;
	@ViewInject(id = R.id.mzw_sdk_id_thirdlogin_username_bet)
	private BlockEditText mzw_sdk_id_thirdlogin_username_bet;

	@ViewInject(id = R.id.mzw_sdk_id_thirdlogin_pwd_bet)
	BlockEditText mzw_sdk_id_thirdlogin_pwd_bet;

	private String username;
	private User mUser;

	@Override
	public void initBeforeView() {
		// Falls back to 0 when the "fromid" extra is absent, which leads to the default branch in
		// initView.
		formId = getIntent().getIntExtra("fromid", 0);
		token = getIntent().getStringExtra("token");
		username = getIntent().getStringExtra("name");
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_id_title_thirdbindname));
		// Stays null unless formId is 1 or 2.
		String strTitle = null;
		switch (formId) {
		case 1:
			mzw_sdk_id_thirdlogin_bindname.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mzw_sdk_id_icon_wechat,0,0,0);
			strTitle = getResources().getString(
					R.string.mzw_sdk_id_title_wechat_bind);
			break;
		case 2:
			mzw_sdk_id_thirdlogin_bindname.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mzw_sdk_id_icon_qq,0,0,0);
			strTitle = getResources().getString(
					R.string.mzw_sdk_id_title_qq_bind);
			break;
		default:
			break;
		}
		// Puts the incoming display name into the bind message template, which is then appended
		// after the source title.
		String str = String.format(
				getResources().getString(R.string.mzw_sdk_id_msg_weixin_bind),
				username);
		// Html.fromHtml renders any markup in the combined resource strings instead of showing it
		// as raw tags.
		mzw_sdk_id_thirdlogin_bindname.setText(Html.fromHtml(strTitle + str));
		mzw_sdk_id_thirdlogin_username_bet.setWidgetMargin(25);
		mzw_sdk_id_thirdlogin_username_bet
				.setHint(R.string.mzw_sdk_id_hint_bindusername);
		// The username and password fields get separate editor-action listeners, each built around
		// this activity.
		mzw_sdk_id_thirdlogin_username_bet
				.setOnEditorActionListener(new ThirdLoginDoneListener(instance));

		mzw_sdk_id_thirdlogin_pwd_bet.setHint(R.string.mzw_sdk_id_hint_pwd);
		mzw_sdk_id_thirdlogin_pwd_bet
				.setDrawable(R.drawable.mzw_sdk_id_icon_warntip);
		mzw_sdk_id_thirdlogin_pwd_bet.setWidgetMargin(25);
		mzw_sdk_id_thirdlogin_pwd_bet
				.setOnEditorActionListener(new ThirdLoginBindListener(instance));
		// The password variation masks the typed characters, and the toggle listener added below
		// is attached to the same field.
		mzw_sdk_id_thirdlogin_pwd_bet.getEditText().setInputType(
				InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mzw_sdk_id_thirdlogin_pwd_bet
				.setClickListener(new ThirdPasswordToggleListener(instance));
		// Puts the cursor in the password field first, because the username is usually what the
		// user types last.
		mzw_sdk_id_thirdlogin_pwd_bet.getEditText().requestFocus();
		mzw_sdk_id_thirdlogin_bindbtn.setOnClickListener(this);
	}
	
	@Override
	public void setView() {
		// TAG and the content layout are set before the base setView runs.
		TAG = RegisterThirdActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_id_thirdlogin_bindregister);
		super.setView();
	}

	@Override
	public void onCancel(String action) {

	}

	@Override
	public void onFailure(String action, String code, String msg) {
		// Shows the failure message from the server as a toast; the loading dialog is closed
		// separately in onFinish.
		showToast(msg);

	}

	@Override
	public void onFinish(String action) {
		hidenLoadingDialog();

	}

	@Override
	public void onStart(String action) {

		showLoadingDialog();
	}

	@Override
	public void onSuccess(String action, Bundle params) {



		// mUser is assigned only in this branch, and the notice branch below reads
		// mUser.getUserid(), so a notice response has to follow a successful registration.
		if ("LOGIN_MZWREGISTER".equals(action)) {
			mUser = (User) params.getSerializable("user");
		PostLoginRouter.routeAfterLogin(this,mUser,this);
		} else if (action.equals("UCENTER_GETNOTICE")) {// 公告
			PostLoginRouter.showNoticeIfNew(params,mUser.getUserid(),instance,instance);         
		}else if (action.equals("PAY_GETBONUCARD")) {    
		
			// The bonus-card result is routed with the "finish" target, using this activity as
			// both context and callback.
			PostLoginRouter.routeAfterResult(instance, "finish", params,instance);
			} else if (action.equals("PAY_GETBONUS")) {
				// Passes the bonus payload from the "bonus" key on to be shown.
				PostLoginRouter.showBonusNotice((PayBonusData)params.get("bonus"),this);
		}
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == mzw_sdk_id_thirdlogin_bindbtn.getId()) {
			String username = mzw_sdk_id_thirdlogin_username_bet.getText()
					.toString();
			String password = mzw_sdk_id_thirdlogin_pwd_bet.getText()
					.toString();
			// Accepts a username of 2 to 20 characters inclusive. For example, "a" (length 1) is
			// rejected, and a 20-character name passes.
			if (username.length() < 2 || username.length() > 20) {
				showToast(R.string.mzw_sdk_id_toast_illegal_username);
				return;
			}
			// The password must be 7 to 20 characters. A 6-character password shows the toast and
			// stops before any request is made.
			if (password.length() < 7 || password.length() > 20) {
				showToast(R.string.mzw_sdk_id_toast_illegal_password);
				return;
			}
			// Sends the source id, the credentials and the third-party token, with this activity
			// as the callback that receives LOGIN_MZWREGISTER.
			AccountFacade.register(this, formId, username, password, token,this);
		}
	}
	/**
	 * 关闭第三方登录绑定
	 */
	@Override
	public void titleClose() {
		// Reports the login as cancelled before the base class closes the dialog.
		ResultNotifier.notifyLoginCancelled();
		super.titleClose();
	}
	

}
