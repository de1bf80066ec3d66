/*
 * Fills the login form from a saved account picked in the dropdown. It closes the popup and copies
 * the chosen user's name, phone and email into the fragment. It then picks the login name, writes
 * it into the account field and starts an auto-login for that user.
 */
package com.jaldara.sdk.business.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.domain.UserData;

class LoginUserItemClickListener implements AdapterView.OnItemClickListener {

	final LoginFragment fragment;

	LoginUserItemClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.accountPopup.dismiss();
		UserData userData = fragment.users.get(position);
		// A null entry gives empty strings for all three fields, so the else branch sets loginName
		// to "".
		fragment.username = userData == null ? "" : userData.getUserName();
		fragment.phone = userData == null ? "" : userData.getPhone();
		fragment.email = userData == null ? "" : userData.getEmail();
		// Generated "mzw" account names are shown as the bound phone number instead
		if (!TextUtils.isEmpty(fragment.phone) && fragment.username.contains("mzw")) {
			fragment.loginName = fragment.phone;
		} else {
			fragment.loginName = fragment.username;
		}
		fragment.accountEdit.setText(fragment.loginName);
		// The fragment's activity, the picked user and the fragment itself are handed to
		// AccountFacade.autoLogin.
		AccountFacade.autoLogin(fragment.activity, userData, fragment);
	}

}
