/*
 * Payment callback that ChargeClickListener installs before the payment screen opens. On a result
 * it only logs the code and the order under the charge activity's TAG.
 */
package com.jaldara.sdk.business.pay;

import android.util.Log;

import com.jaldara.sdk.service.MzwOrder;

class ChargeCallback extends PayCallbackStub {
    final ChargeClickListener charge;

    ChargeCallback(ChargeClickListener charge) {
        super(charge.activity);
        this.charge = charge;
    }

    @Override
    public void onResult(int resultCode, MzwOrder order) {
        Log.e("MZW_SDK_LOG_TAG", new StringBuilder(String.valueOf(((GlodChargeActivity) this.charge.activity).TAG)).append(" pay finished-----back with client----code:").append(resultCode).append("--------order").append(order).toString());
    }
}
