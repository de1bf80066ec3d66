package com.jaldara.sdk.business.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;

class LoginUserItemClickListener implements AdapterView.OnItemClickListener {

	final LoginFragment fragment;

	LoginUserItemClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picker is closed before the chosen account is applied and login starts.
		fragment.mLastUserListDialog.close();
		UserData userData = fragment.mUserList.get(position);
		// A null entry leaves all three find-password fields as empty strings.
		fragment.findPwdUsername = userData == null ? "" : userData.getUserName();
		fragment.findPwdUserphone = userData == null ? "" : userData.getPhone();
		fragment.findPwdUseremail = userData == null ? "" : userData.getEmail();
		// Generated "mzw" account names are shown as the bound phone number instead
		if (!TextUtils.isEmpty(fragment.findPwdUserphone) && fragment.findPwdUsername.contains("mzw")) {
			fragment.userName = fragment.findPwdUserphone;
		} else {
			fragment.userName = fragment.findPwdUsername;
		}
		fragment.mzw_sdk_id_login_username.setText(fragment.userName);
		AccountManager.login(fragment.relyActivity, userData, fragment);
	}

}
