/*
 * Runs payWithAlipay on its own thread after giving that thread a Looper. Looper.loop then keeps
 * the thread running until that looper quits.
 */
package com.jaldara.sdk.business.pay;

import android.os.Looper;

class PayThread extends Thread {
    final PayForGlodActivity activity;

    PayThread(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        this.activity.payWithAlipay();
        Looper.loop();
    }
}
