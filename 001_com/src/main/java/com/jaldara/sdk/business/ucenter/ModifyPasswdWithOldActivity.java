package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.request.ErrorCodes;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.DialogHelper;
import com.jaldara.sdk.general.view.views.LoadingDialog;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterManager;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 修改密码 
 * 
 */
public class ModifyPasswdWithOldActivity extends TitleDialogActivity implements OnClickListener, HttpCallback
{
	/**
	 * 修改密码
	 */
	@ViewInject(id = R.id.modifyButton, clickMethod = "onClick")
	private Button mModifyButton;

	@ViewInject(id = R.id.olsdk_modifypasswd_old_passwd_pswImage)
	private CheckBox olsdk_modifypasswd_old_passwd_pswImage;

	@ViewInject(id = R.id.olsdk_modifypasswd_new_passwd_pswImage)
	private CheckBox olsdk_modifypasswd_new_passwd_pswImage;

	@ViewInject(id = R.id.olsdk_modifypasswd_new_passwd_commit_pswImage)
	private CheckBox olsdk_modifypasswd_new_passwd_commit_pswImage;

	@ViewInject(id = R.id.olsdk_modifypasswd_old_passwd_edit)
	EditText olsdk_modifypasswd_old_passwd_edit;

	@ViewInject(id = R.id.olsdk_modifypasswd_new_passwd_edit)
	EditText olsdk_modifypasswd_new_passwd_edit;

	@ViewInject(id = R.id.olsdk_modifypasswd_new_passwd_commit_edit)
	EditText olsdk_modifypasswd_new_passwd_commit_edit;

	@ViewInject(id = R.id.olsdk_modifypasswd_old_passwd_rl)
	private RelativeLayout olsdk_modifypasswd_old_passwd_rl;

	@ViewInject(id = R.id.olsdk_modifypasswd_new_passwd_rl)
	private RelativeLayout olsdk_modifypasswd_new_passwd_rl;

	private User user;

	private LoadingDialog mLoadingDialog;

	private boolean isVisitor;

	@Override
	public void initBeforeView()
	{
		// Assumes a logged-in user; a null user would throw here, before the layout is built.
		user = AccountManager.getUser();
		// Read once here, so the visitor checks in initView and onClick all see the same value for
		// this screen's lifetime.
		isVisitor = user.isVisitor();
	}

	@Override
	public void initView()
	{
		setTitle(getString(R.string.ucenter_item_modify_pwd));
		if (isVisitor)
		{
			// 游客无需输入旧密码
			olsdk_modifypasswd_old_passwd_rl.setVisibility(View.GONE);
			// The cast requires the row's parent to be a LinearLayout; another parent type throws
			// ClassCastException.
			LayoutParams params = (LayoutParams) olsdk_modifypasswd_new_passwd_rl.getLayoutParams();
			// With the old-password row gone, the new-password row takes 5dp side margins and no
			// top or bottom margin.
			params.setMargins(DisplayUtils.dipToPx(this, 5.0F), 0, DisplayUtils.dipToPx(this, 5.0F), 0);
			olsdk_modifypasswd_new_passwd_rl.setLayoutParams(params);
		} else
		{
			olsdk_modifypasswd_old_passwd_rl.setVisibility(View.VISIBLE);
		}
		olsdk_modifypasswd_old_passwd_pswImage.setOnCheckedChangeListener(new OldPasswdToggleListener(this));
		olsdk_modifypasswd_new_passwd_pswImage.setOnCheckedChangeListener(new NewPasswdToggleListener(this));
		olsdk_modifypasswd_new_passwd_commit_pswImage.setOnCheckedChangeListener(new CommitPasswdToggleListener(this));

	}

	@Override
	public void setView()
	{
		// Tag and layout must be set before super.setView(), which uses them to inflate the
		// screen.
		TAG = ModifyPasswdWithOldActivity.class.getSimpleName();
		setLayoutRes(R.layout.olsdk_ucenter_modify_old_layout);
		super.setView();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.modifyButton:
				String oldPwd = olsdk_modifypasswd_old_passwd_edit.getText().toString();
				String newPwd = olsdk_modifypasswd_new_passwd_edit.getText().toString();
				String commitPwd = olsdk_modifypasswd_new_passwd_commit_edit.getText().toString();
				// Visitors have no old password, so only the new and repeated fields are checked.
				if (isVisitor)
				{
					if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(commitPwd))
					{
						showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT);
						return;
					}
					// Length must be 7 to 20 inclusive: 6 or 21 characters is rejected, 7 and 20
					// pass.
					if ((newPwd.length() < 7 || newPwd.length() > 20) || (commitPwd.length() < 7 || commitPwd.length() > 20)) {
						showToast("\u8bf7\u8f93\u51657\u81f320\u4f4d\u5b57\u7b26", Toast.LENGTH_SHORT);
						return;
					}
				} else
				{
					if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(commitPwd))
					{
						showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT);
						return;
					}
					if (oldPwd.length() < 7 || oldPwd.length() > 20 || newPwd.length() < 7 || newPwd.length() > 20 || commitPwd.length() < 7 || commitPwd.length() > 20) {
						showToast("\u8bf7\u8f93\u51657\u81f320\u4f4d\u5b57\u7b26", Toast.LENGTH_SHORT);
						return;
					}
				}
				// Runs only after both branches pass, so the two fields are already non-empty and
				// in range.
				if (!newPwd.equals(commitPwd))
				{
					showToast("\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4", Toast.LENGTH_SHORT);
					return;
				}
				Parmers p = new Parmers();
				p.put("uid", user.getUserid());
				p.put("accesstoken", user.getAccesstoken());
				if (isVisitor)
				{
					// The visitor request sends only the repeated entry, which equals newPwd after
					// the check above.
					p.put("pwd", commitPwd);
					UcenterManager.editVisitorPwd(this, p, this);
				} else
				{
					p.put("newpwd", newPwd);
					p.put("rpwd", commitPwd);
					p.put("oldpwd", oldPwd);
					UcenterManager.editPwd(this, p, this);
				}

				break;
		}
	}

	@Override
	public void onStart(String action)
	{
		// A new dialog is made on every request start; onFinish dismisses whichever one was made
		// last.
		mLoadingDialog = DialogHelper.createLoadingDialog(ModifyPasswdWithOldActivity.this, R.string.olsdk_ucenter_modify);
		mLoadingDialog.show();

	}

	@Override
	public void onFailure(String action, String errorCode, String msg)
	{
		if (!StringUtils.isEmpty(msg))
			showToast(msg, Toast.LENGTH_SHORT);
		// errorCode must not be null here, or equals throws. A token or login failure signs the
		// user out.
		if (errorCode.equals(ErrorCodes.TOKEN_EXPIRED) || errorCode.equals(ErrorCodes.USER_NOT_LOGIN) || errorCode.equals(ErrorCodes.TOKEN_ERROR))
		{
			AccountManager.logout(ModifyPasswdWithOldActivity.this, null);
		} else if (errorCode.equals(ErrorCodes.ANSWER_ERROR))
		{
			showToast(R.string.bind_toast_answer_error, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onFinish(String action)
	{
		// Assumes onStart ran first; if onFinish comes without it, mLoadingDialog is null and this
		// throws.
		mLoadingDialog.dismiss();

	}

	@Override
	public void onSuccess(String action, Bundle data)
	{
		// The reply's action name selects the outcome: a normal change signs out, a visitor change
		// may go to account security.
		if (action.equals("updatepwd"))
		{
			showToast(R.string.olsdk_ucenter_modify_success, Toast.LENGTH_SHORT);
			AccountManager.logout(this, null);
		} else if (action.equals("edit_pwd"))
		{
			showToast(R.string.olsdk_ucenter_modify_success, Toast.LENGTH_SHORT);
			// A visitor with no phone number is sent to the security screen with idx 2 rather than
			// signed out.
			if (StringUtils.isEmpty(user.getPhonenumber()))
			{
				showToast(R.string.olsdk_user_is_visitor, Toast.LENGTH_SHORT);
				startActivity(new Intent(this, AccountSecurityActivity.class).putExtra("idx", 2));
				this.finish();
			} else
			{
				AccountManager.logout(ModifyPasswdWithOldActivity.this, null);
			}
		}
	}

	@Override
	public void onCancel(String action)
	{

	}
}
