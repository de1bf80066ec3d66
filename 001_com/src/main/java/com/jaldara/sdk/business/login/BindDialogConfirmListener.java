/*
 * Handles the confirm button of the bind dialog that PhoneLoginFragment shows when the phone check
 * reports the number as already bound. It closes the dialog and looks up a stored account for
 * fragment.phoneNumber. It then auto-logs in with that account, or requests the quick-register
 * page when none is found.
 */
package com.jaldara.sdk.business.login;

import android.app.AlertDialog;
import android.view.View;

import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;

class BindDialogConfirmListener implements android.view.View.OnClickListener {

    final PhoneLoginFragment fragment;

    final AlertDialog dialog;

    BindDialogConfirmListener(PhoneLoginFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        /**
         * 手机号已被绑定，且有密码，登录 如果没有找到账号跳转快速注册页
         */
        dialog.dismiss();
        // getUserData is tried first, and findUserByPhone runs only when getUserData returns null.
        UserData userData = AccountManager.getInstance().getUserData(fragment.phoneNumber);

        // 最近没有登录过
        if (userData == null) {
            // 根据手机号找到登陆过的用户
            userData = AccountManager.getInstance().findUserByPhone(fragment.phoneNumber);
            if (userData == null) {
                // Neither lookup found an account, so the phone number goes to the quick-register
                // broadcast instead of a login.
                fragment.broadcastQuickRegister();
            } else {
                // 手机号已被绑定，且有密码，登录
                AccountFacade.autoLogin(fragment.activity, userData, fragment);
            }
        } else {
            // 手机号已被绑定，且有密码，登录
            AccountFacade.autoLogin(fragment.activity, userData, fragment);
        }
    }

}
