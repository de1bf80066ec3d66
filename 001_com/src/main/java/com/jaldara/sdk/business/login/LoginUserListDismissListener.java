/*
 * Runs when the saved-account popup closes. If accounts remain, the account field gets the normal
 * dropdown drawable. In every case the fragment's accountPopup reference is cleared.
 */
package com.jaldara.sdk.business.login;

import com.jaldara.sdk.R;

import android.content.DialogInterface;

class LoginUserListDismissListener implements DialogInterface.OnDismissListener {

	final LoginFragment fragment;

	LoginUserListDismissListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!fragment.users.isEmpty()) {
			fragment.accountEdit.setDrawable(R.drawable.zm_pop_normal);
		}
		fragment.accountPopup = null;
	}

}
