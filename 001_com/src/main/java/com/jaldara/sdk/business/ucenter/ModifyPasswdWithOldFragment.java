/*
 * Changes the current account's password from a three-field form, then logs in again with the new
 * password. initBeforeView loads the current user and its visitor flag, and initView uses that
 * flag to hide the old-password field for visitors. onClick checks the input and sends one of two
 * requests, passing this fragment as the HttpCallback. onSuccess then chains the next step
 * according to the request tag. After a regular change it calls mzwLogin, and when the login
 * result comes back it notifies the game token, starts TokenRefresher and finishes all activities.
 * onStart and onFinish wrap every request in a loading dialog.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.TokenRefresher;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;
import com.jaldara.sdk.R;

public class ModifyPasswdWithOldFragment extends BaseFragment implements
		View.OnClickListener, View.OnTouchListener, HttpCallback {
	
	
	/**
	 * 输入旧密码
	 */
	@ViewInject(id = 2131296459)
	private BlockEditText mzw_sdk_id_modifypwd_oldpwd;

	/**
	 * 输入新密码
	 */
	@ViewInject(id = 2131296460)
	BlockEditText mzw_sdk_id_modifypwd_newpwd;

	/**
	 * 重新输入新密码
	 */
	@ViewInject(id = 2131296461)
	BlockEditText mzw_sdk_id_modifypwd_renewpwd;

	/**
	 * 确定修改
	 */
	@ViewInject(clickMethod = "onClick", id = 2131296462)
	Button mzw_sdk_id_modifypwd_modifybutton;
	
	
	
	/**
	 * Per-field show flags, flipped in onTouch. They start false, which matches the masked input
	 * type that setTextType sets first.
	 */
	private boolean oldpwdshow;
	private boolean newpwdshow;
	private boolean renewpwdshow;
	
	
	
	/**
	 * Current user, read in initBeforeView and reused for uid and accesstoken in each request and
	 * for the username when logging in again.
	 */
	private User user;
	
	
	/**
	 * Chooses which fields are validated, which request is sent and which success tag applies.
	 */
	private boolean isVisitor;

	
	public static ModifyPasswdWithOldFragment newInstance()
	{
		return new ModifyPasswdWithOldFragment();
	}
	
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(
				R.layout.mzw_sdk_bonus_last_item, container,
				false);
	}



	@Override
	public void initBeforeView() {
		// getCurrentUser() must return a user here, because isVisitor is read from it at once with no null
		// check.
		user = AccountManager.getCurrentUser();
		isVisitor = user.isVisitor();
	}

	@Override
	public void initView() {
		mzw_sdk_id_modifypwd_oldpwd.setHint(R.string.mzw_sdk_id_bind_submit);
		// Each field starts masked with the hidden-password drawable, and this fragment as its
		// touch listener so that onTouch can toggle it.
		setTextType(mzw_sdk_id_modifypwd_oldpwd);

		mzw_sdk_id_modifypwd_newpwd.setHint(R.string.mzw_sdk_id_hint_pwd);
		setTextType(mzw_sdk_id_modifypwd_newpwd);

		mzw_sdk_id_modifypwd_renewpwd.setHint(R.string.mzw_sdk_id_hint_bindusername);
		setTextType(mzw_sdk_id_modifypwd_renewpwd);

		/**
		 * 判断当前用户是不是游客
		 * 
		 */
		if (isVisitor) {
			/**
			 * 如果是游客
			 */
			mzw_sdk_id_modifypwd_oldpwd.setVisibility(View.GONE);
			// 设置linearlayout布局参数
			LinearLayout.LayoutParams params2gone = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					com.jaldara.sdk.general.view.util.DisplayUtils.dipToPx(getActivity(), 42.0F));
			// The old-password field is GONE, so the new-password field becomes the top row. It
			// gets zero margins and a fixed height of 42 converted through DisplayUtils.dipToPx.
			params2gone.setMargins(0, 0, 0, 0);
			mzw_sdk_id_modifypwd_newpwd.setLayoutParams(params2gone);
		} else {
			/**
			 * 非游客
			 */
			mzw_sdk_id_modifypwd_oldpwd.setVisibility(View.VISIBLE);
		}

		/***
		 * 键盘完成输入监听
		 */
		mzw_sdk_id_modifypwd_oldpwd
				.setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						/**
						 * 判断是不是完成的
						 */
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							// Sends the keyboard's Done action through the submit button, so
							// pressing Done runs the same checks in onClick as a tap. True
							// consumes the action; any other action id returns false and keeps the
							// default handling.
							mzw_sdk_id_modifypwd_modifybutton.performClick();
							return true;
						}
						return false;
					}
				});

		mzw_sdk_id_modifypwd_newpwd
				.setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						/**
						 * 判断是不是完成的
						 */
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							// Same Done-to-submit routing as the old-password field.
							mzw_sdk_id_modifypwd_modifybutton.performClick();
							return true;
						}
						return false;
					}
				});

		mzw_sdk_id_modifypwd_renewpwd
				.setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						/**
						 * 判断是不是完成的
						 */
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							// Same Done-to-submit routing, so a Done action on any of the three
							// fields submits the form.
							mzw_sdk_id_modifypwd_modifybutton.performClick();
							return true;
						}
						return false;
					}
				});
	}

	/**
	 * 用新密码重新登录
	 */
	private void mzwLogin(int type, String username, String pwd) {
		// Passes this fragment as callback, so the login result arrives in onSuccess and its
		// login-tag branch finishes the flow.
		AccountFacade.login(getActivity(), type, username, pwd, this);
	}


	@Override
	public void onCancel(String arg0) 
	{
		
	}

	/**
	 * 按键点击事件
	 */
	@Override
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
		// Matches the id injected for the modify button; every other view id falls to default and
		// does nothing.
		case 2131296462: 
			String oldpwd = mzw_sdk_id_modifypwd_oldpwd.getText().toString();
			String newpwd = mzw_sdk_id_modifypwd_newpwd.getText().toString();
			String renewpwd = mzw_sdk_id_modifypwd_renewpwd.getText()
					.toString();
			// Visitors have no old-password field, so only the new and repeated values are
			// checked.
			if (isVisitor) {
				// 游客修改密码的判断
				if (StringUtils.isEmpty(newpwd) || StringUtils.isEmpty(renewpwd)) {
					showToast(R.string.mzw_sdk_pwd_can_not_empty);
					break;
				}
				// Each checked value must be 7 to 20 characters inclusive: 6 characters fails, 7
				// and 20 pass, 21 fails.
				if (newpwd.length() < 7 || newpwd.length() > 20
						|| renewpwd.length() < 7 || renewpwd.length() > 20) {
					showToast(R.string.mzw_sdk_phone_getcode_send);
					break;
				}
			} else {
				// An empty new password is not tested here, but the length rule below still
				// rejects it, since 0 < 7.
				if (StringUtils.isEmpty(oldpwd) || StringUtils.isEmpty(renewpwd)) {
					showToast(R.string.mzw_sdk_pwd_can_not_empty);
					break;
				}
				if (oldpwd.length() < 7 || oldpwd.length() > 20
						|| newpwd.length() < 7 || newpwd.length() > 20
						|| renewpwd.length() < 7 || renewpwd.length() > 20) {
					showToast(R.string.mzw_sdk_phone_getcode_send);
					break;
				}
			}
			// Exact, case-sensitive comparison. For example, "abcdefg" and "abcdefG" are rejected.
			if (!newpwd.equals(renewpwd)) {
				showToast(R.string.mzw_sdk_id_toast_illegal_username);
				break;
			}
			// Both request kinds carry uid and accesstoken from the user loaded in initBeforeView.
			Parmers p = new Parmers();
			p.put("uid", user.getUserid());
			p.put("accesstoken", user.getAccesstoken());
			if (isVisitor) {
				// Sends the repeated value as "pwd". The equality check above makes it identical
				// to newpwd.
				p.put("pwd", renewpwd);
				UcenterFacade.queryOrders(getActivity(), p, this);
				return;
			} else {
				p.put("newpwd", newpwd);
				p.put("rpwd", renewpwd);
				p.put("oldpwd", oldpwd);
				UcenterFacade.queryHistory(getActivity(), p, this);
			}
			break;
		default:

			break;
		}
	}



	@Override
	public void onFailure(String what, final String failureType, String message) 
	{
		// The server message is shown only when non-empty, and CODE_LOGIN_EXPIRED swaps it for a
		// fixed string. The failure-type checks below run whether or not a message was shown.
		if (!StringUtils.isEmpty(message)) 
		{
			/**
			 * 密码错误
			 */
			if (failureType.equals(ErrorCodes.CODE_LOGIN_EXPIRED)) 
			{
				showToast(R.string.mzw_sdk_id_toast_illegal_password);
			} else
			{
				showToast(message);
				
			}
		}
		// These three failure types call AccountFacade.release, the same call made after a visitor sets a
		// password when a phone number is bound.
		if (failureType.equals(ErrorCodes.CODE_NEG_1000) || failureType.equals(ErrorCodes.CODE_2011)
				|| failureType.equals(ErrorCodes.CODE_NEG_1001)) 
		{
			AccountFacade.release(getActivity());
		} else if (failureType.equals(ErrorCodes.CODE_113)) 
		{
			// For CODE_113 this toast comes after any message toast shown above.
			showToast(R.string.mzw_sdk_id_tip_title);
		}
	}

	@Override
	public void onFinish(String arg0) 
	{
		// Paired with onStart, so the dialog opened for a request closes when the request
		// finishes.
		hidenLoadingDialog();
	}

	@Override
	public void onStart(String arg0) 
	{
		showLoadingDialog(R.string.mzw_sdk_id_msg_weixin_bind);
	}


	@Override
	public void onSuccess(String what, Bundle bundle) 
	{
		// Dispatches on the request tag. The same callback serves the password request and the
		// follow-up login.
		if (what.equals("UCENTER_MODIFYPWD_OLDPWD")) 
		{
			showToast(R.string.mzw_sdk_money_number_format);
			// Logs in again with type 0, the stored username and the current text of the
			// new-password field.
			mzwLogin(0, user.getUsername(), mzw_sdk_id_modifypwd_newpwd
					.getText().toString());
		}  else if (what.equals("UCENTER_MODIFYPWD_VISITOR")) 
		{
			showToast(R.string.mzw_sdk_money_number_format);
			// A visitor with no phone number is sent to AccountSecurityActivity at page 0 and the
			// host activity is finished. Otherwise the account is released.
			if (StringUtils.isEmpty(user.getPhonenumber())) 
			{
				showToast(R.string.mzw_update_nowifi);
				startActivity(new Intent(getActivity(),
						AccountSecurityActivity.class).putExtra(
						"pageIndex", 0));
				getActivity().finish();
			} else 
			{
				AccountFacade.release(getActivity());
			}
		} else if (what.equals("LOGIN_AUTOLOGIN")
				|| what.equals("LOGIN_MZWLOGIN")) 
		{
			// This local user comes from the login result and hides the field. Its game token is
			// notified before the token refresher starts and all activities close.
			User user = (User) bundle.getSerializable("user");
			com.jaldara.sdk.core.util.ResultNotifier.notifyInfo(user.getGametoken());
			TokenRefresher.start();
			MzwApplication.getInstance().finishAllActivities();
		}
	}


	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {

		switch (view.getId()) {
		// 旧密码
		case 2131296459:
			// Flips on every call, since no MotionEvent action is checked, and then reapplies the
			// matching input type and drawable.
			oldpwdshow = oldpwdshow ? false : true;
			setPwdIsShow(oldpwdshow, mzw_sdk_id_modifypwd_oldpwd);
			break;
		// 新密码
		case 2131296460:
			newpwdshow = newpwdshow ? false : true;
			setPwdIsShow(newpwdshow, mzw_sdk_id_modifypwd_newpwd);
			break;
		// 确认新密码
		case 2131296461:
			renewpwdshow = renewpwdshow ? false : true;
			setPwdIsShow(renewpwdshow, mzw_sdk_id_modifypwd_renewpwd);
			break;
		}
		// Returning false leaves the touch unconsumed, so the field still gets focus and cursor
		// handling.
		return false;
	}

	/***
	 * 设置输入密码显示方式
	 * 
	 * @param isshow
	 * @param pwdView
	 */
	public void setPwdIsShow(boolean isshow, BlockEditText pwdView)
	{
		// True gives visible-password input and the drawable id shown; false restores masked input
		// and the hidden drawable.
		if (isshow) 
		{
			// 显示
			pwdView.getEditText().setInputType(
					InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			pwdView.setDrawable(2130837700);
		} else 
		{
			// 隐藏
			pwdView.getEditText().setInputType(
					InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			pwdView.setDrawable(R.drawable.mzw_sdk_xml_selector_password_hidden);
		}
		// Puts the cursor at the end of the text after the input type change, so the user keeps
		// typing after the last character.
		pwdView.getEditText().setSelection(
				pwdView.getEditText().getText().toString().length());
	}

	/**
	 * Starting setup for a password field: hidden drawable, a widget margin of 25, this fragment
	 * as touch listener, and masked text input.
	 */
	public void setTextType(BlockEditText pwdView) 
	{
		pwdView.setDrawable(R.drawable.mzw_sdk_xml_selector_password_hidden);
		pwdView.setWidgetMargin(25);
		pwdView.setOnTouchListener(this);
		pwdView.getEditText().setInputType(
				InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}


}
