/*
 * Handles a button click in a dialog shown by RegistQuickFragment. It dismisses the dialog and
 * calls finishAllActivities. It then looks up a stored user for fragment.phone, first with
 * getUserData and then with findUserByPhone. If either lookup finds a user, it auto-logs in
 * through AccountFacade with the fragment as the third argument. Otherwise it opens
 * LoginRegistActivity.
 */
package com.jaldara.sdk.business.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;

class QuickPhoneLoginClickListener implements View.OnClickListener {
	final RegistQuickFragment fragment;
	private final AlertDialog dialog;

	QuickPhoneLoginClickListener(RegistQuickFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		MzwApplication.getInstance().finishAllActivities();
		//判断是否有该用户					
		UserData userData = AccountManager.getInstance().getUserData(fragment.phone);
		// A miss here falls through to the phone lookup, so a user found by either lookup logs in
		// without registering.
		if (userData == null) {
			UserData phoneUserData = AccountManager.getInstance().findUserByPhone(fragment.phone);
			//注册
			if(phoneUserData == null){
				// The extras set pre_act to registquick, pageIndex to 1 and userphone to the
				// phone; LoginRegistActivity must read these keys.
				fragment.relyActivity.startActivity(new Intent(fragment.relyActivity, LoginRegistActivity.class).putExtra("pre_act", "registquick").putExtra("pageIndex", 1).putExtra("userphone", fragment.phone));
			}else{
				AccountFacade.autoLogin(fragment.relyActivity, phoneUserData, fragment);
			}
		//直接登录	
		}else{
			AccountFacade.autoLogin(fragment.relyActivity, userData, fragment);
		}
	}
}
