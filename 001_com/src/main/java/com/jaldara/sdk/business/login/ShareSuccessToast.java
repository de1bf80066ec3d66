/*
 * Runnable posted to the UI thread by QQShareResultCallback that shows a short toast, centered on
 * screen, through the TAuthView's base context to report a successful share.
 */
package com.jaldara.sdk.business.login;

import android.view.Gravity;
import android.widget.Toast;

class ShareSuccessToast implements Runnable {

    final QQShareResultCallback callback;

    ShareSuccessToast(QQShareResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast messageBoard = Toast.makeText(callback.parent.view.getBaseContext(), "成功分享到QQ空间！",
                Toast.LENGTH_SHORT);
        messageBoard.setGravity(Gravity.CENTER, 0, 0);
        messageBoard.show();
    }

}
