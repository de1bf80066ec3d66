/*
 * Deletes a saved account from the dropdown. The clicked view's tag holds the row index, and the
 * entry is removed from AccountManager and from the fragment's list before the adapter is
 * refreshed.
 */
package com.jaldara.sdk.business.login;

import android.view.View;

import com.jaldara.sdk.manager.account.AccountManager;

class LoginUserRemoveClickListener implements View.OnClickListener {

	final LoginFragment fragment;

	LoginUserRemoveClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		AccountManager.getInstance().removeUserData(fragment.users.get(position));
		fragment.users.remove(position);
		fragment.accountAdapter.setItems(fragment.users);
		// After the last account goes, the popup is closed and the field's drawable is cleared.
		if (fragment.users.isEmpty()) {
			fragment.accountPopup.dismiss();
			fragment.accountEdit.setDrawable(null);
		}
	}

}
