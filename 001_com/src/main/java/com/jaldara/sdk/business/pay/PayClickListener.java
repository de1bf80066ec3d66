/*
 * Starts payment for the chosen channel. It shows the loading dialog, gives the order a fresh id,
 * falls back to lastChannel when none is chosen and caches that choice. It then dispatches on the
 * channel id: four ids go to requestPayment, the bank-card ids and "tenpay" go through submitPay,
 * and the prepaid-card ids open CardPaySelecteActivity.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;
import com.jaldara.sdk.business.pay.domain.RequestBindCard;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.manager.pay.order.OrderConverter;

import java.util.UUID;

class PayClickListener implements View.OnClickListener {
    final PayForGlodActivity activity;

    PayClickListener(PayForGlodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int type;
        this.activity.showLoadingDialog();
        this.activity.mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));
        if (this.activity.selectedChannel == null) {
            this.activity.selectedChannel = this.activity.lastChannel;
        }
        PayTypeHelper.cachePayType(this.activity, this.activity.selectedChannel);
        // Only when lastChannel is null too does the id default to "alipay", which then goes to
        // requestPayment.
        String payid = this.activity.selectedChannel == null ? "alipay" : this.activity.selectedChannel.getId();
        if ("alipay".equals(payid) || "uppay".equals(payid) || "wx".equals(payid) || "heepay_wx".equals(payid)) {
            this.activity.requestPayment();
            return;
        }
        AdapterItemBindCard card;
        if ("yeepay_credit".equals(payid) || "yeepay_debit".equals(payid)) {
            // Without bound cards the plain channel parameters are sent. With cards, the card
            // comes from the tag of the checked card view, which defaults to the default card
            // view, and the request type is 2 for credit and 1 for debit.
            if (this.activity.bindCards == null || this.activity.bindCards.size() == 0) {
                this.activity.submitPay(this.activity.buildPayParams(this.activity.selectedChannel.getId()));
                return;
            }
            if (this.activity.mCheckCardView == null) {
                this.activity.mCheckCardView = this.activity.mzw_sdk_id_goldpay_paytype_bankcard_default;
            }
            card = (AdapterItemBindCard) this.activity.mCheckCardView.getTag();
            this.activity.submitPay(this.activity.buildBindCardParams(new RequestBindCard(payid.equals("yeepay_credit") ? 2 : 1, card)));
        } else if ("tenpay".equals(payid)) {
            this.activity.submitPay(this.activity.buildPayParams(this.activity.selectedChannel.getId()));
        } else if ("yeepay_card_mobile".equals(payid) || "yeepay_card_game".equals(payid)) {
            // Prepaid cards get type 4 for mobile and 5 for game, and the loading dialog is hidden
            // since this path submits nothing itself.
            if ("yeepay_card_mobile".equals(payid)) {
                type = 4;
            } else {
                type = 5;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("firstpay_channel", this.activity.firstPayChannel);
            OrderConverter.toBundle(this.activity.mOrder, bundle);
            this.activity.intent = new Intent(this.activity, CardPaySelecteActivity.class);
            this.activity.intent.putExtras(bundle);
            this.activity.startActivity(this.activity.intent);
            this.activity.hidenLoadingDialog();
        }
    }
}
