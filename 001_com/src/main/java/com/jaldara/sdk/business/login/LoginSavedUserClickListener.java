/*
 * Deletes one saved account when a view tagged with its list position is clicked. The account is
 * removed from AccountManager and its cached file is deleted. The fragment's list and adapter are
 * then updated, and the popup closes once no accounts remain.
 */
package com.jaldara.sdk.business.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;

class LoginSavedUserClickListener implements OnClickListener {

	final LoginFragment fragment;

	LoginSavedUserClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer position into mUserList. The entry is read before removal so
		// its name, openid and fromId are still available for the cache delete.
		int id = (Integer) v.getTag();
		UserData userData = fragment.mUserList.get(id);

		AccountManager.getInstance().removeUserData(
				fragment.mUserList.get(id));
		// A fromId of 0 is passed as an empty string and any other value as its decimal text, so
		// 12 becomes "12".
		AccountManager.getInstance().deleteCachedFile(fragment.relyActivity,
				userData.getUserName(), userData.getOpenid(), userData.getFromId() == 0 ? "" : String.valueOf(userData.getFromId()));
		// id is a primitive int, so this removes by position. It must come after both lookups
		// because later entries shift down one place.
		fragment.mUserList.remove(id);
		fragment.mPopAdapter.setData(fragment.mUserList);
		// When no saved accounts remain, the popup is closed and the username field loses its
		// drawable.
		if (fragment.mUserList.isEmpty()) {
			fragment.mUserDialog.dismiss();
			fragment.olsdk_login_username_bet.setDrawable(null);
		}
	}

}
