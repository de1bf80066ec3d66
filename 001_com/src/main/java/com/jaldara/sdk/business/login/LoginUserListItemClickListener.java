package com.jaldara.sdk.business.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaldara.sdk.manager.account.AccountFacade;

/**
 * Closes the saved user dialog and starts an automatic login with the chosen account.
 */
class LoginUserListItemClickListener implements OnItemClickListener {

    final LoginFragment fragment;

    LoginUserListItemClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.accountPopup.dismiss();
        // The list position is used as an index into users, so the adapter must show that list
        // in the same order.
        AccountFacade.autoLogin(fragment.activity, fragment.users.get(position), fragment);
    }

}
