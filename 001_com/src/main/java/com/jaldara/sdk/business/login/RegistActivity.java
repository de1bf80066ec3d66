/*
 * Registers a new account with a name and password once the user has accepted the terms. onClick
 * handles four targets: the password field toggles between hidden and visible text, the rules
 * label flips the checkbox, the underlined terms link opens a web page, and the register button
 * checks the input, logs an analytics event and calls AccountManager.register. The register result
 * is left to DialogRegisterAccountListener rather than handled in this class.
 */
package com.jaldara.sdk.business.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.login.listener.impl.DialogRegisterAccountListener;

import java.util.Map;

/**
 * 注册界面
 * 
 */
public class RegistActivity extends TitleDialogActivity implements
		View.OnClickListener {

	@ViewInject(id = R.id.olsdk_mzw_register_username_bet, clickMethod = "onClick")
	private BlockEditText olsdk_mzw_register_username_bet;
	@ViewInject(id = R.id.olsdk_mzw_register_pwd_bet, clickMethod = "onClick")
	private BlockEditText olsdk_mzw_register_pwd_bet;
	

	@ViewInject(id = R.id.olsdk_mzw_register_btn, clickMethod = "onClick")
	Button olsdk_mzw_register_btn;
	String session = "";
	@ViewInject(id = R.id.olsdk_user_aggress_text, clickMethod = "onClick")
	private TextView olsdk_user_aggress_text;

	@ViewInject(id = R.id.olsdk_user_agree_rules)
	private CheckBox olsdk_user_agree_rules;

	@ViewInject(id = R.id.olsdk_user_agree_rules_tv, clickMethod = "onClick")
	private TextView olsdk_user_agree_rules_tv;
	
	
	/**
	 * Tracks whether the password is visible. It starts false to match the hidden input type set
	 * in initView.
	 */
	boolean showPwd = false;
	
	/**
	 * Cached in initView. onClick changes its input type, so initView must run before the first
	 * toggle.
	 */
	private EditText etPwd;
	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_register_title_text));
		olsdk_mzw_register_username_bet
				.setLabel(R.string.olsdk_login_account_text);
		olsdk_mzw_register_username_bet
				.setHint(R.string.olsdk_login_username_taost_text);
		olsdk_mzw_register_username_bet.setWidgetMargin(25);
		olsdk_mzw_register_pwd_bet
				.setLabel(R.string.olsdk_login_password_text);
		olsdk_mzw_register_pwd_bet.setHint(R.string.olsdk_login_pwd_toast_text);
		olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		olsdk_mzw_register_pwd_bet.setWidgetMargin(25);
		// The keyboard's editor action on the password field goes to PwdEditorActionListener.
		olsdk_mzw_register_pwd_bet
		.setOnEditorActionListener(new PwdEditorActionListener(this));
		etPwd = olsdk_mzw_register_pwd_bet.getEditText();
		etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// The underline marks the terms text as a link, which opens in onClick.
		olsdk_user_aggress_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		olsdk_user_aggress_text.getPaint().setAntiAlias(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.olsdk_mzw_register_pwd_bet:
			// Each tap flips the state, and the input type and the eye drawable are swapped
			// together so they stay in step.
			showPwd = !showPwd;
			if(showPwd){
				etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
			}else{
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				olsdk_mzw_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
			}
			break;
		case R.id.olsdk_user_agree_rules_tv:
			olsdk_user_agree_rules
					.setChecked(!olsdk_user_agree_rules.isChecked());
			break;
		case R.id.olsdk_user_aggress_text:
			startActivity(new Intent(RegistActivity.this, BaseWebActivity.class).putExtra(
					"title", getString(R.string.mzw_sdk_register_agree))
					.putExtra("url","http://m.portal.example/application/views/gift/user_protocol.html"));
			break;

		case R.id.olsdk_mzw_register_btn:
			// The checks run in order: agreement first, then empty fields, then lengths. Only the
			// first failure shows a toast.
			if (!olsdk_user_agree_rules.isChecked()) {
				showToast(R.string.mzw_sdk_register_disagree);
				return;
			}

			String username = olsdk_mzw_register_username_bet.getText()
					.toString();
			String password = olsdk_mzw_register_pwd_bet.getText().toString();
			if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
				showToast(R.string.olsdk_login_toast_text);
				return;
			}
			// Names must be 2 to 20 characters inclusive. For example, "a" is rejected and "ab" is
			// accepted.
			if (username.length() < 2 || username.length() > 20) {
				showToast(R.string.olsdk_login_username_taost_text);
				return;
			}
			// Passwords must be 7 to 20 characters inclusive, so a 6-character password is
			// rejected.
			if (password.length() < 7 || password.length() > 20) {
				showToast(R.string.olsdk_login_pwd_toast_text);
				return;
			}
			// The analytics event is logged before the register request goes out.
			AnalyticsHelper.getInstance(getContext()).loginLog("201001", session);
			// The request parameters are the device info map from ParamBuilder plus the session
			// entry.
			Map pms = ParamBuilder
					.getDeviceInfo();
			pms.put("session", session);
			// The result goes to DialogRegisterAccountListener. The 0 and "" arguments are passed exactly as
			// given.
			AccountManager.register(RegistActivity.this, pms,
					0, username, password, "", new DialogRegisterAccountListener(this));
			break;
		}
	}

	@Override
	public void setView() {
		TAG = RegistActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_activity_register);
		super.setView();
	}
}
