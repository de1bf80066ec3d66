/*
 * Runnable posted to the UI thread that shows a short, centered toast with the share error code
 * and message, joined after the fixed prefix; for example, ret -1 and msg "x" appear as "-1, x".
 */
package com.jaldara.sdk.business.login;

import android.view.Gravity;
import android.widget.Toast;

class ShareFailureToast implements Runnable {

    final QQShareResultCallback callback;

    final int ret;

    final String msg;

    ShareFailureToast(QQShareResultCallback callback, int ret, final String msg) {
        this.callback = callback;
        this.ret = ret;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast messageBoard = Toast.makeText(callback.parent.view.getBaseContext(), "分享失败，错误信息:" + ret + ", " + msg,
                Toast.LENGTH_SHORT);
        messageBoard.setGravity(Gravity.CENTER, 0, 0);
        messageBoard.show();
    }

}
