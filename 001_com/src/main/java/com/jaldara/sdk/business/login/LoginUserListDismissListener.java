package com.jaldara.sdk.business.login;

import android.content.DialogInterface;

class LoginUserListDismissListener implements DialogInterface.OnDismissListener {

	final LoginFragment fragment;

	LoginUserListDismissListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// An empty list already had its drawable cleared on removal, so it is only reset when
		// entries remain.
		if (!fragment.mUserList.isEmpty()) {
			fragment.mzw_sdk_id_login_username.setDrawable(R.drawable.zm_pop_normal);
		}
		// Cleared so the fragment knows no user list dialog is open.
		fragment.mLastUserListDialog = null;
	}

}
