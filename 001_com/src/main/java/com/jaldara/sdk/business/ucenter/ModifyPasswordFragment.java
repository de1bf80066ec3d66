/*
 * Lets the signed-in user change the account password, or set one when the account is a visitor
 * account. initBeforeView reads the current user first, and its visitor flag then decides whether
 * the old-password box is shown, which fields are checked and which request onClick sends. The
 * fragment is the callback for both the password request and the follow-up login, so onStart and
 * onFinish wrap both with the loading dialog, and onSuccess tells them apart by tag. Touching a
 * field flips that field's own flag and switches it between masked and plain text.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.TokenRefresher;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;
import com.jaldara.sdk.R;

public class ModifyPasswordFragment extends BaseFragment implements OnClickListener, OnTouchListener, HttpCallback {
	/**
	 * Current account, set in initBeforeView. Its id and access token go into each request, and
	 * its username is used to log in again after a change.
	 */
	private User user;

	@ViewInject(id = R.id.mzw_sdk_id_modifypwd_oldpwd)
	private BlockEditText oldPwdEdit;

	@ViewInject(id = R.id.mzw_sdk_id_modifypwd_newpwd)
	BlockEditText newPwdEdit;

	@ViewInject(id = R.id.mzw_sdk_id_modifypwd_renewpwd)
	BlockEditText confirmPwdEdit;

	@ViewInject(id = R.id.mzw_sdk_id_modifypwd_modifybutton, clickMethod = "onClick")
	Button submitButton;

	// 是否是游客
	private boolean visitor;

	/**
	 * Show-password state for each field. Each starts false to match the masked input type set in
	 * setupPasswordField, and onTouch flips the one for the touched field.
	 */
	private boolean oldPwdVisible;
	private boolean newPwdVisible;
	private boolean confirmPwdVisible;

	public static ModifyPasswordFragment newInstance() {
		return new ModifyPasswordFragment();
	}

	@Override
	public void initBeforeView() {
		// This must run before initView and onClick, which both read visitor.
		user = AccountManager.getCurrentUser();
		visitor = user.isVisitor();
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_fragment_modifypwd, container, false);
	}

	@Override
	public void initView() {
		oldPwdEdit.setHint(R.string.mzw_sdk_hint_old_pwd);
		setupPasswordField(oldPwdEdit);
		newPwdEdit.setHint(R.string.mzw_sdk_hint_new_pwd);
		setupPasswordField(newPwdEdit);
		confirmPwdEdit.setHint(R.string.mzw_sdk_hint_confirm_pwd);
		setupPasswordField(confirmPwdEdit);

		// 如果是游客
		if (visitor) {
			// 隐藏旧密码输入框
			oldPwdEdit.setVisibility(View.GONE);
			// With the old-password box gone, the new-password box gets new params: full width,
			// 42dp high and no margins. These are LinearLayout params, so the box's parent must be
			// a LinearLayout.
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, DisplayUtils.dipToPx(getActivity(), 42.0F));
			lp.setMargins(0, 0, 0, 0);
			newPwdEdit.setLayoutParams(lp);
		} else {
			// 显示旧密码输入框
			oldPwdEdit.setVisibility(View.VISIBLE);
		}
		// 设置键盘action
		oldPwdEdit.setOnEditorActionListener(new NextFieldEditorListener(this));
		newPwdEdit.setOnEditorActionListener(new SubmitFieldEditorListener(this));
		confirmPwdEdit.setOnEditorActionListener(new ButtonClickEditorListener(this));
	}

	/**
	 * 初始化密码输入框样式
	 */
	public void setupPasswordField(BlockEditText edit) {
		// Every field starts masked with the show icon. Touches come to this fragment, and onTouch
		// maps them to the field by view id.
		edit.setDrawable(R.drawable.mzw_sdk_xml_selector_password_show);
		edit.setWidgetMargin(25);
		edit.setOnTouchListener(this);
		edit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/**
	 * 密码可见与不可见的切换
	 */
	public void togglePasswordVisible(boolean visible, BlockEditText edit) {
		if (visible) {
			edit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			edit.setDrawable(R.drawable.mzw_sdk_xml_selector_password_hidden);
		} else {
			edit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			edit.setDrawable(R.drawable.mzw_sdk_xml_selector_password_show);
		}
		// Setting the input type moves the caret, so it is put back at the end of the current
		// text.
		edit.getEditText().setSelection(edit.getEditText().getText().toString().length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_modifypwd_modifybutton:
			String oldPass = oldPwdEdit.getText().toString();
			String newPass = newPwdEdit.getText().toString();
			String confirmPass = confirmPwdEdit.getText().toString();
			if (visitor) {
				// Visitor accounts have no old password, so only the new and confirm values are
				// checked.
				if (StringUtils.isEmpty(newPass) || StringUtils.isEmpty(confirmPass)) {
					showToast(R.string.mzw_sdk_pwd_can_not_empty);
					break;
				}

				// Lengths from 7 to 20 inclusive pass. A 6-character password shows the length
				// error, while a 20-character one goes on.
				if (newPass.length() < 7 || newPass.length() > 20 || confirmPass.length() < 7 || confirmPass.length() > 20) {
					showToast(R.string.mzw_sdk_pwd_length_error);
					break;
				}
			} else {
				if (StringUtils.isEmpty(oldPass) || StringUtils.isEmpty(confirmPass)) {
					showToast(R.string.mzw_sdk_pwd_can_not_empty);
					break;
				}

				if (oldPass.length() < 7 || oldPass.length() > 20 || newPass.length() < 7 || newPass.length() > 20 || confirmPass.length() < 7
						|| confirmPass.length() > 20) {
					showToast(R.string.mzw_sdk_pwd_length_error);
					break;
				}
			}
			// This runs for both kinds of account after the length checks, and a mismatch stops
			// before any request is built.
			if (!newPass.equals(confirmPass)) {
				showToast(R.string.mzw_sdk_pwd_not_same);
				break;
			}
			Parmers parmers = new Parmers();
			parmers.put("uid", user.getUserid());
			parmers.put("accesstoken", user.getAccesstoken());
			if (visitor) {
				// After the equality check confirmPass equals newPass, so the visitor request
				// carries a single password field.
				parmers.put("pwd", confirmPass);
				UcenterFacade.queryOrders(getActivity(), parmers, this);
			} else {
				// A regular account sends the new, repeated and old passwords along with uid and
				// accesstoken.
				parmers.put("newpwd", newPass);
				parmers.put("rpwd", confirmPass);
				parmers.put("oldpwd", oldPass);
				UcenterFacade.queryHistory(getActivity(), parmers, this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart(String tag) {
		// This also fires for the re-login started from onSuccess, since that call uses this
		// fragment as its callback too.
		showLoadingDialog(R.string.mzw_sdk_modifying_pwd);
	}

	@Override
	public void onSuccess(String tag, Bundle data) {
		if (tag.equals("UCENTER_MODIFYPWD_OLDPWD")) {
			showToast(R.string.mzw_sdk_modify_pwd_success);

			// Logs in again with the username and the password just typed, with this fragment as
			// callback. Its result is handled by the login branch below.
			reLogin(0, user.getUsername(), newPwdEdit.getText().toString());
		} else if (tag.equals("UCENTER_MODIFYPWD_VISITOR")) {
			showToast(R.string.mzw_sdk_modify_pwd_success);

			// A visitor with no phone number gets the bind-phone hint, a start-activity broadcast
			// and a finished activity. Otherwise the account is released.
			if (StringUtils.isEmpty(user.getPhonenumber())) {
				showToast(R.string.mzw_sdk_visitor_bind_phone_tips);
				Intent intent1 = new Intent();
				intent1.putExtra("startflag", "3");
				intent1.putExtra("gift_flag", "1");
				intent1.putExtra("pageIndex", 0);
				intent1.setAction("com.jaldara.startactivity");
				getActivity().sendBroadcast(intent1); //发送事件
				getActivity().finish();
			} else {
				AccountFacade.release(getActivity());
			}
		} else if (tag.equals("LOGIN_AUTOLOGIN") || tag.equals("LOGIN_MZWLOGIN")) {
			// This local user shadows the field and is the one from the login result. Its game
			// token is reported, the token refresher starts, and then every activity is closed.
			User user = (User) data.getSerializable("user");
			ResultNotifier.notifyInfo(user.getGametoken());
			TokenRefresher.start();
			MzwApplication.getInstance().finishAllActivities();
		}
	}

	@Override
	public void onFailure(String tag, String errorno, String msg) {
		// The server message is shown only when it is non-empty. CODE_LOGIN_EXPIRED is shown as
		// the old-password error instead.
		if (!StringUtils.isEmpty(msg)) {
			if (errorno.equals(ErrorCodes.CODE_LOGIN_EXPIRED)) {
				showToast(R.string.mzw_sdk_old_pwd_error);
			} else {
				showToast(msg);
			}
		}

		// This is separate from the toast above. These three codes release the account, and
		// CODE_113 adds the account-locked toast.
		if (errorno.equals(ErrorCodes.CODE_NEG_1000) || errorno.equals(ErrorCodes.CODE_2011) || errorno.equals(ErrorCodes.CODE_NEG_1001)) {
			AccountFacade.release(getActivity());
		} else if (errorno.equals(ErrorCodes.CODE_113)) {
			showToast(R.string.mzw_sdk_account_locked);
		}
	}

	@Override
	public void onFinish(String tag) {
		hidenLoadingDialog();
	}

	@Override
	public void onCancel(String tag) {

	}

	private void reLogin(int of, String username, String password) {
		AccountFacade.login(getActivity(), of, username, password, this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent arg1) {
		// The touched field is found by view id, and its flag is flipped and then applied.
		switch (view.getId()) {
		case R.id.mzw_sdk_id_modifypwd_oldpwd:
			oldPwdVisible = !oldPwdVisible;
			togglePasswordVisible(oldPwdVisible, oldPwdEdit);
			break;
		case R.id.mzw_sdk_id_modifypwd_newpwd:
			newPwdVisible = !newPwdVisible;
			togglePasswordVisible(newPwdVisible, newPwdEdit);
			break;
		case R.id.mzw_sdk_id_modifypwd_renewpwd:
			confirmPwdVisible = !confirmPwdVisible;
			togglePasswordVisible(confirmPwdVisible, confirmPwdEdit);
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the edit box still handles it as usual.
		return false;
	}
}
