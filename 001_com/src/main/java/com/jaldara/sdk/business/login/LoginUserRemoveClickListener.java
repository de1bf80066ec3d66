package com.jaldara.sdk.business.login;

import android.view.View;

import com.jaldara.sdk.manager.account.UserRecordStore;

class LoginUserRemoveClickListener implements View.OnClickListener {

	final LoginFragment fragment;

	LoginUserRemoveClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The row's tag holds its list position as an Integer.
		int position = (Integer) v.getTag();
		// The stored record is removed first, while position still points at the same entry in the
		// list.
		UserRecordStore.getInstance().removeUser(fragment.mUserList.get(position));
		fragment.mUserList.remove(position);
		fragment.mPopAdapter.setData(fragment.mUserList);
		// Removing the last entry closes the dialog and drops the drawable.
		if (fragment.mUserList.isEmpty()) {
			fragment.mLastUserListDialog.close();
			fragment.mzw_sdk_id_login_username.setDrawable(null);
		}
	}

}
