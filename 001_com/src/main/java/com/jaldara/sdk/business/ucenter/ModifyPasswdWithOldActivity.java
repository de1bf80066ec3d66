/*
 * Password-change dialog for the current user, built on TitleDialogActivity with views bound
 * through ViewInject. initBeforeView loads the user and the visitor flag that initView, onClick
 * and onSuccess read. initView hides the old-password row for visitors, and onClick validates the
 * fields and sends either a visitor request or an old-password request through UcenterFacade, with
 * this activity as the HttpCallback. The callbacks show and hide a loading dialog around the
 * request and toast errors. They call AccountFacade.release on success or on the listed error
 * codes.
 */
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

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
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

	private boolean isVisitor;

	@Override
	public void initBeforeView()
	{
		// Runs before initView reads isVisitor. The user must be non-null here because the flag is
		// read straight from it, and both values stay cached in fields for the life of the
		// activity.
		user = AccountManager.getCurrentUser();
		isVisitor = user.isVisitor();
	}

	@Override
	public void initView()
	{
		setTitle(getString(R.string.olsdk_ucenter_modifypwd_title_text));
		if (isVisitor)
		{
			// 游客无需输入旧密码
			olsdk_modifypasswd_old_passwd_rl.setVisibility(View.GONE);
			// The cast requires the row's parent to supply LinearLayout params. The margins become
			// 5dp left and right and 0 top and bottom, replacing whatever the layout set.
			LayoutParams params = (LayoutParams) olsdk_modifypasswd_new_passwd_rl.getLayoutParams();
			params.setMargins(DisplayUtils.dipToPx(this, 5.0F), 0, DisplayUtils.dipToPx(this, 5.0F), 0);
			olsdk_modifypasswd_new_passwd_rl.setLayoutParams(params);
		} else
		{
			olsdk_modifypasswd_old_passwd_rl.setVisibility(View.VISIBLE);
		}
		// Each of the three CheckBoxes gets its own checked-change listener, built with this
		// activity.
		olsdk_modifypasswd_old_passwd_pswImage.setOnCheckedChangeListener(new OldPasswdVisibilityListener(this));
		olsdk_modifypasswd_new_passwd_pswImage.setOnCheckedChangeListener(new NewPasswdVisibilityListener(this));
		olsdk_modifypasswd_new_passwd_commit_pswImage.setOnCheckedChangeListener(new NewPasswdConfirmVisibilityListener(this));

	}

	@Override
	public void setView()
	{
		TAG = ModifyPasswdWithOldActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_ucenter_modify_old_layout);
		super.setView();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.modifyButton:
				// All three fields are read even for visitors, but oldPwd is only checked and sent
				// in the non-visitor branch.
				String oldPwd = olsdk_modifypasswd_old_passwd_edit.getText().toString();
				String newPwd = olsdk_modifypasswd_new_passwd_edit.getText().toString();
				String commitPwd = olsdk_modifypasswd_new_passwd_commit_edit.getText().toString();
				if (isVisitor)
				{
					if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(commitPwd))
					{
						showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
						return;
					}
					// Lengths from 7 to 20 inclusive pass. A 6- or 21-character entry is rejected,
					// while 7 and 20 are accepted.
					if ((newPwd.length() < 7 || newPwd.length() > 20) || (commitPwd.length() < 7 || commitPwd.length() > 20)) {
						showToast("\u8bf7\u8f93\u51657\u81f320\u4f4d\u5b57\u7b26");
						return;
					}
				} else
				{
					if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(commitPwd))
					{
						showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
						return;
					}
					if (oldPwd.length() < 7 || oldPwd.length() > 20 || newPwd.length() < 7 || newPwd.length() > 20 || commitPwd.length() < 7 || commitPwd.length() > 20) {
						showToast("\u8bf7\u8f93\u51657\u81f320\u4f4d\u5b57\u7b26");
						return;
					}
				}
				// The match check runs only after every length check passes. A short, mismatched
				// pair therefore gets the length toast, not this one.
				if (!newPwd.equals(commitPwd))
				{
					showToast("\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4");
					return;
				}
				// uid and accesstoken are sent in both branches. The visitor request carries only
				// the confirmed password as pwd, while the other request carries newpwd, rpwd and
				// oldpwd.
				Parmers p = new Parmers();
				p.put("uid", user.getUserid());
				p.put("accesstoken", user.getAccesstoken());
				if (isVisitor)
				{
					p.put("pwd", commitPwd);
					UcenterFacade.queryOrders(this, p, this);
				} else
				{
					p.put("newpwd", newPwd);
					p.put("rpwd", commitPwd);
					p.put("oldpwd", oldPwd);
					UcenterFacade.queryHistory(this, p, this);
				}

				break;
		}
	}

	@Override
	public void onStart(String action)
	{
		showLoadingDialog(R.string.olsdk_ucenter_modify);

	}

	@Override
	public void onFailure(String action, String errorCode, String msg)
	{
		if (!StringUtils.isEmpty(msg))
			showToast(msg);
		// The server message, if any, is shown first. These three codes then release the account,
		// code 113 adds a second toast instead, and any other code only shows msg.
		if (errorCode.equals(ErrorCodes.CODE_NEG_1000) || errorCode.equals(ErrorCodes.CODE_2011) || errorCode.equals(ErrorCodes.CODE_NEG_1001))
		{
			AccountFacade.release(ModifyPasswdWithOldActivity.this);
		} else if (errorCode.equals(ErrorCodes.CODE_113))
		{
			showToast(R.string.bind_toast_answer_error);
		}
	}

	@Override
	public void onFinish(String action)
	{
		hidenLoadingDialog();

	}

	@Override
	public void onSuccess(String action, Bundle data)
	{
		// Only these two action values are handled. Any other action leaves the screen open with
		// no toast.
		if (action.equals("UCENTER_MODIFYPWD_OLDPWD"))
		{
			showToast(R.string.olsdk_ucenter_modify_success);
			AccountFacade.release(this);
		} else if (action.equals("UCENTER_MODIFYPWD_VISITOR"))
		{
			showToast(R.string.olsdk_ucenter_modify_success);
			// A visitor with no phone number is sent to the security screen's phone tab rather than
			// signed out.
			if (StringUtils.isEmpty(user.getPhonenumber()))
			{
				showToast(R.string.mzw_sdk_visitor_bind_phone_tips);
				startActivity(new Intent(this, AccountSecurityActivity.class).putExtra("pageIndex", 0));
				this.finish();
			} else
			{
				// A visitor who already has a phone number is released, the same as on the
				// old-password path.
				AccountFacade.release(ModifyPasswdWithOldActivity.this);
			}
		}
	}

	@Override
	public void onCancel(String action)
	{

	}
}
