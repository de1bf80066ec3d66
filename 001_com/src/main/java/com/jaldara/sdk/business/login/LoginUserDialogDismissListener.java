/*
 * When the saved-user dialog closes, restores the account field's drop-down drawable if any users
 * remain, and clears the fragment's popup reference.
 */
package com.jaldara.sdk.business.login;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import com.jaldara.sdk.R;

class LoginUserDialogDismissListener implements OnDismissListener {

	final LoginFragment fragment;

	LoginUserDialogDismissListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// With an empty users list the drawable is left unchanged, so no drop-down indicator is
		// restored.
		if (!fragment.users.isEmpty()) {
			fragment.accountEdit.setDrawable(R.drawable.olsdk_show_user_selector);
		}
		// After this, accountPopup is null until another popup is assigned, so code that reads it
		// must expect null.
		fragment.accountPopup = null;
	}

}
