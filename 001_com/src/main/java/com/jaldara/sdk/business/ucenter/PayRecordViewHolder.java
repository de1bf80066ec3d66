/*
 * Caches the five text views of one pay-record row together with the adapter it belongs to.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.TextView;

/**
 * 充值记录所需组件
 */
class PayRecordViewHolder {
    final PayRecordAdapter adapter;
    TextView payDate;
    TextView productName;
    TextView payType;
    TextView payResult;
    TextView amountText;

    PayRecordViewHolder(PayRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
