/*
 * Registers an account with a username and password in a titled dialog. The user must tick an
 * agreement checkbox, and the agreement panel is hidden unless the channel is "mzw". The register
 * button checks the checkbox, then the lengths, then calls AccountFacade.register. A success
 * tagged LOGIN_MZWREGISTER stores the user and hands off to PostLoginRouter. Because this activity
 * is the callback, the later notice, bonus-card and bonus results come back to onSuccess. Back and
 * the title back button return to the phone tab of LoginRegistActivity, while close reports a
 * cancelled login.
 */
package com.jaldara.sdk.business.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

/**
 * 普通注册界面
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class RegistOrdinaryActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {

	/**
	 * Set to this in setView and used as the context and callback in the post-login branches.
	 */
	private RegistOrdinaryActivity instance;

	@ViewInject(id = R.id.mzw_sdk_id_ordreg_username_bet )
	private BlockEditText mzw_sdk_id_ordreg_username_bet;

	@ViewInject(id = R.id.mzw_sdk_id_ordreg_pwd_bet )
	BlockEditText mzw_sdk_id_ordreg_pwd_bet;

	@ViewInject(id = R.id.mzw_sdk_id_ordreg_btn, clickMethod = "onClick")
	Button mzw_sdk_id_ordreg_btn;

	private User mUser;

	EditText etPwd;
	
	@ViewInject(id = R.id.mzw_sdk_id_ordreg_agree_rules)
	private CheckBox mzw_sdk_id_ordreg_agree_rules;

	@ViewInject(id = R.id.mzw_sdk_id_ordreg_agree_rules_tv, clickMethod = "onClick")
	private TextView mzw_sdk_id_ordreg_agree_rules_tv;

	@ViewInject(id = R.id.mzw_sdk_id_ordreg_agree_text, clickMethod = "onClick")
	private TextView mzw_sdk_id_ordreg_agree_text;
	
	@ViewInject(id = R.id.mzw_sdk_id_ordreg_rule_parent)
	private LinearLayout mzw_sdk_id_ordreg_rule_parent;
	/* 记录显示密码和掩盖密码状态 */
	boolean showPwd = false;

	@Override
	public void setView() {
		TAG = RegistOrdinaryActivity.class.getSimpleName();

		instance = this;

		setContentLayout(R.layout.mzw_sdk_regist_ordinary_layout);
		super.setView();

	}

	@Override
	public void titleClose() {
		ResultNotifier.notifyLoginCancelled();
		super.titleClose();
	}

	@Override
	public void titleBack() {
		Intent i = new Intent(this, LoginRegistActivity.class);
		// Page 0 is the phone tab of LoginRegistActivity, so back moves between screens instead of
		// cancelling.
		i.putExtra("pageIndex", 0);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, LoginRegistActivity.class);
		i.putExtra("pageIndex", 0);
		startActivity(i);
		finish();
	}

	
	
	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_login_ordinary));

		// Only the panel is hidden; the register button still requires the checkbox to be ticked.
		if(!"mzw".equals(AppInfoUtils.getCps(this))){  // 非mzw渠道隐藏
			
			mzw_sdk_id_ordreg_rule_parent.setVisibility(View.GONE);
		}
		mzw_sdk_id_ordreg_username_bet.setHint(R.string.mzw_sdk_input_username);
		mzw_sdk_id_ordreg_username_bet.setWidgetMargin(25);
		// One filter array is shared by both fields, capping each at 20 characters, the same upper
		// bound that onClick checks.
		InputFilter[] mInputFilters = new InputFilter[] { new InputFilter.LengthFilter(20) };
		EditText user = mzw_sdk_id_ordreg_username_bet.getEditText();
		EditText pass = mzw_sdk_id_ordreg_pwd_bet.getEditText();

	
		user.setFilters(mInputFilters);
		pass.setFilters(mInputFilters);
		mzw_sdk_id_ordreg_pwd_bet.setHint(R.string.mzw_sdk_input_newpwd);
		mzw_sdk_id_ordreg_pwd_bet.setDrawable(R.drawable.selector_actlogin_password);
		mzw_sdk_id_ordreg_pwd_bet.setWidgetMargin(25);
		
		// The touch listener gets this activity, so it can switch the password field between
		// masked and shown.
		mzw_sdk_id_ordreg_pwd_bet.setOnTouchListener(new RegistPwdVisibilityTouchListener(this));
		
		

		mzw_sdk_id_ordreg_username_bet.setOnEditorActionListener(new RegistPwdEditorListener(this));
		mzw_sdk_id_ordreg_pwd_bet.setOnEditorActionListener(new RegistSubmitEditorListener(this));
		
		etPwd = mzw_sdk_id_ordreg_pwd_bet.getEditText();
		// Starts masked; TYPE_TEXT_VARIATION_PASSWORD hides the typed characters.
		etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		
		mzw_sdk_id_ordreg_agree_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		mzw_sdk_id_ordreg_agree_text.getPaint().setAntiAlias(true);//抗锯齿

	}

	
	


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.mzw_sdk_id_ordreg_agree_rules_tv:  //点击划钩
			
			// Tapping the label flips the checkbox, so the label works as a larger tap target.
			mzw_sdk_id_ordreg_agree_rules.setChecked(!mzw_sdk_id_ordreg_agree_rules.isChecked()); 
			
			break;
		case R.id.mzw_sdk_id_ordreg_agree_text:     //点击用户使用协议
			// Opens the user agreement in BaseWebActivity, with the title, page address and a
			// "user_protocol" flag as extras.
			startActivity(new Intent(this, BaseWebActivity.class)
			.putExtra("title", getString(R.string.mzw_sdk_privacy_policy_mzw))
			.putExtra("url", "http://m.sdkvendor.example/application/views/gift/user_protocol.html")
			.putExtra("web_flag", "user_protocol"));

              break;
		case R.id.mzw_sdk_id_ordreg_btn:   //点击注册
			// The agreement must be ticked before any field is checked.
			if (!mzw_sdk_id_ordreg_agree_rules.isChecked()) {
				showToast(R.string.mzw_sdk_agree_rule);
			} else {
				// Not trimmed, so spaces count toward both length limits.
				String username = mzw_sdk_id_ordreg_username_bet.getText().toString();
				String password = mzw_sdk_id_ordreg_pwd_bet.getText().toString();

				// Example: username "ab" with password "abcdefg" (7 characters) passes; "a" fails
				// the username check, and "abcdef" fails the password check.
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {

					showToast(R.string.mzw_sdk_regist_empty);

				} else if (username.length() < 2 || username.length() > 20) {

					showToast(R.string.mzw_sdk_input_username);

				} else if (password.length() < 7 || password.length() > 20) {

					showToast(R.string.mzw_sdk_input_newpwd);

				} else {
					// The 0 and "" arguments are passed unchanged; the result arrives tagged
					// LOGIN_MZWREGISTER.
					AccountFacade.register(this, 0, username, password, "", this);
				}
			}
			break;
		}
	}

	@Override
	public void onStart(String tag) {
		showLoadingDialog();

	}

	@Override
	public void onCancel(String tag) {

	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onFailure(String tag, String reason, String msg) {
		showToast(msg);
	}

	@Override
	public void onSuccess(String tag, Bundle bundle) {
		if (tag.equals("LOGIN_MZWREGISTER")) {
			// mUser has to be set here, because the UCENTER_GETNOTICE branch reads its user id
			// later.
			mUser = (User) bundle.getSerializable("user");
			showToast(R.string.mzw_sdk_tips_regist_success);
			PostLoginRouter.routeAfterLogin(this, mUser, this);
		} else if (tag.equals("UCENTER_GETNOTICE")) {
			// This relies on LOGIN_MZWREGISTER having arrived first, since only that branch sets
			// mUser.
			PostLoginRouter.showNoticeIfNew(bundle, mUser.getUserid(), instance, instance);
		} else if (tag.equals("PAY_GETBONUCARD")) {

			// The "finish" argument and the response bundle are passed on to
			// PostLoginRouter.routeAfterResult as they are.
			PostLoginRouter.routeAfterResult(instance, "finish", bundle, this);
		} else if (tag.equals("PAY_GETBONUS")) {
			PayBonusData data = (PayBonusData) bundle.get("bonus");

			PostLoginRouter.showBonusNotice(data, this);
		}
	}

}
