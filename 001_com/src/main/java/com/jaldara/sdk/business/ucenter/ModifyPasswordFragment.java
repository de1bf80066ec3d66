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

/**
 * Changes the account password. Visitors set a password without entering an old one.
 */
public class ModifyPasswordFragment extends BaseFragment implements OnClickListener, OnTouchListener, HttpCallback {
	private User user;

	@ViewInject(id = 2131296469)
	private BlockEditText oldPwdEdit;

	@ViewInject(id = 2131296470)
	BlockEditText newPwdEdit;

	@ViewInject(id = 2131296471)
	BlockEditText confirmPwdEdit;

	@ViewInject(id = 2131296472, clickMethod = "onClick")
	Button submitButton;

	// 是否是游客
	private boolean visitor;

	private boolean oldPwdVisible;
	private boolean newPwdVisible;
	private boolean confirmPwdVisible;

	public static ModifyPasswordFragment newInstance() {
		return new ModifyPasswordFragment();
	}

	@Override
	public void initBeforeView() {
		user = AccountManager.getCurrentUser();
		// A current user must exist here, or this throws.
		visitor = user.isVisitor();
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(2130903071, container, false);
	}

	@Override
	public void initView() {
		oldPwdEdit.setHint(2131361979);
		setupPasswordField(oldPwdEdit);
		newPwdEdit.setHint(2131361976);
		setupPasswordField(newPwdEdit);
		confirmPwdEdit.setHint(2131361975);
		setupPasswordField(confirmPwdEdit);

		// 如果是游客
		if (visitor) {
			// 隐藏旧密码输入框
			oldPwdEdit.setVisibility(View.GONE);
			// For visitors the new-password field becomes the top row, 42dp high with zero
			// margins.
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
		// Touching a field toggles its visibility through onTouch.
		edit.setDrawable(2130837702);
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
			edit.setDrawable(2130837701);
		} else {
			edit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			edit.setDrawable(2130837702);
		}
		// Moves the caret to the end, because changing the input type resets the selection.
		edit.getEditText().setSelection(edit.getEditText().getText().toString().length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131296472:
			String oldPass = oldPwdEdit.getText().toString();
			String newPass = newPwdEdit.getText().toString();
			String confirmPass = confirmPwdEdit.getText().toString();
			// Visitors are checked only on the new and confirm fields.
			if (visitor) {
				if (StringUtils.isEmpty(newPass) || StringUtils.isEmpty(confirmPass)) {
					showToast(2131361835);
					break;
				}

				// Lengths from 7 to 20 inclusive are accepted.
				if (newPass.length() < 7 || newPass.length() > 20 || confirmPass.length() < 7 || confirmPass.length() > 20) {
					showToast(2131361857);
					break;
				}
			} else {
				// The new password is not tested for empty here. The length check below rejects it
				// anyway.
				if (StringUtils.isEmpty(oldPass) || StringUtils.isEmpty(confirmPass)) {
					showToast(2131361835);
					break;
				}

				if (oldPass.length() < 7 || oldPass.length() > 20 || newPass.length() < 7 || newPass.length() > 20 || confirmPass.length() < 7
						|| confirmPass.length() > 20) {
					showToast(2131361857);
					break;
				}
			}
			// Runs for both branches after their own checks.
			if (!newPass.equals(confirmPass)) {
				showToast(2131361977);
				break;
			}
			Parmers parmers = new Parmers();
			parmers.put("uid", user.getUserid());
			parmers.put("accesstoken", user.getAccesstoken());
			// Visitors send only pwd. Others send newpwd, rpwd and oldpwd. Results return through
			// the tags handled in onSuccess.
			if (visitor) {
				parmers.put("pwd", confirmPass);
				UcenterFacade.queryOrders(getActivity(), parmers, this);
			} else {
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
		showLoadingDialog(2131361974);
	}

	@Override
	public void onSuccess(String tag, Bundle data) {
		if (tag.equals("UCENTER_MODIFYPWD_OLDPWD")) {
			showToast(2131361980);

			// Logs in again with the new password. The login result returns here under a LOGIN
			// tag.
			reLogin(0, user.getUsername(), newPwdEdit.getText().toString());
		} else if (tag.equals("UCENTER_MODIFYPWD_VISITOR")) {
			showToast(2131361980);

			// A visitor without a phone number gets a broadcast that opens another screen, and the
			// host activity finishes.
			if (StringUtils.isEmpty(user.getPhonenumber())) {
				showToast(2131362080);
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
			// This local variable shadows the field.
			User user = (User) data.getSerializable("user");
			ResultNotifier.notifyInfo(user.getGametoken());
			TokenRefresher.start();
			MzwApplication.getInstance().finishAllActivities();
		}
	}

	@Override
	public void onFailure(String tag, String errorno, String msg) {
		// Nothing is shown when msg is empty. The old-password error code gets local text instead
		// of the server message.
		if (!StringUtils.isEmpty(msg)) {
			if (errorno.equals(ErrorCodes.CODE_LOGIN_EXPIRED)) {
				showToast(2131361978);
			} else {
				showToast(msg);
			}
		}

		// Token, expiry and kicked-session errors release the account.
		if (errorno.equals(ErrorCodes.CODE_NEG_1000) || errorno.equals(ErrorCodes.CODE_2011) || errorno.equals(ErrorCodes.CODE_NEG_1001)) {
			AccountFacade.release(getActivity());
		} else if (errorno.equals(ErrorCodes.CODE_113)) {
			showToast(2131361903);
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
		switch (view.getId()) {
		case 2131296469:
			oldPwdVisible = !oldPwdVisible;
			togglePasswordVisible(oldPwdVisible, oldPwdEdit);
			break;
		case 2131296470:
			newPwdVisible = !newPwdVisible;
			togglePasswordVisible(newPwdVisible, newPwdEdit);
			break;
		case 2131296471:
			confirmPwdVisible = !confirmPwdVisible;
			togglePasswordVisible(confirmPwdVisible, confirmPwdEdit);
			break;
		default:
			break;
		}
		// Returns false, so the edit field still receives the touch event.
		return false;
	}
}
