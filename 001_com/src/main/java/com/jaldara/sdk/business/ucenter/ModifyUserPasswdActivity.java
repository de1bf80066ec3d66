/*
 * Sets a new password for the account named by the uid and oauth_token intent extras, using one
 * password field and a visibility CheckBox. onClick checks the entry, then passes uid, oauth_token
 * and the new password to UcenterFacade.loginWithToken, with this activity as the HttpCallback.
 * The callbacks wrap the request in a loading dialog, toast any failure message, and release the
 * account on any success.
 */
package com.jaldara.sdk.business.ucenter;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 修改密码
 * 
 * 
 */
public class ModifyUserPasswdActivity extends TitleDialogActivity implements OnClickListener, HttpCallback
{

	/**
	 * 密码
	 */
	@ViewInject(id = R.id.newPassword)
	EditText mNewPassword;
	/**
	 * 修改密码
	 */
	@ViewInject(id = R.id.modifyButton, clickMethod = "onClick")
	private Button mModifyButton;

	@ViewInject(id = R.id.pswImage)
	private CheckBox mPswImage;

	private String uid = "";
	private String oauth_token = "";

	@Override
	public void initBeforeView()
	{
		// getStringExtra returns null for a missing extra, and that null replaces the empty
		// defaults above.
		uid = getIntent().getStringExtra("uid");
		oauth_token = getIntent().getStringExtra("oauth_token");
	}

	@Override
	public void initView()
	{
		setTitle(getString(R.string.olsdk_ucenter_modifypwd_title_text));
		mPswImage.setOnCheckedChangeListener(new UserNewPasswdVisibilityListener(this));
	}

	@Override
	public void setView()
	{
		TAG = ModifyUserPasswdActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_ucenter_modify_layout);
		super.setView();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.modifyButton:
				String newPwd = mNewPassword.getText().toString();

				if (StringUtils.isEmpty(newPwd))
				{
					Toast.makeText(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_LONG).show();
					return;
				}
				// The same 7-to-20 inclusive rule applies here. There is no confirmation field, so
				// a mistyped password is sent as entered.
				if (newPwd.length() < 7 || newPwd.length() > 20)
				{
					Toast.makeText(this, "\u8bf7\u8f93\u51657\u81f320\u4f4d\u5b57\u7b26", Toast.LENGTH_LONG).show();
					return;
				}
				Parmers p = new Parmers();
				p.put("uid", uid);
				p.put("oauth_token", oauth_token);
				p.put("pwd", newPwd);
				// The values are put into Parmers and read back out as three separate string
				// arguments; p itself is not passed.
				UcenterFacade.loginWithToken(this, p.get("uid"), p.get("oauth_token"), p.get("pwd"), this);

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
	}

	@Override
	public void onFinish(String action)
	{
		hidenLoadingDialog();

	}

	@Override
	public void onSuccess(String action, Bundle data)
	{
		// The action string is not checked, so every success shows the toast and releases the
		// account.
		showToast(R.string.olsdk_ucenter_modify_success);
		AccountFacade.release(this);
	}

	@Override
	public void onCancel(String action)
	{

	}
}
