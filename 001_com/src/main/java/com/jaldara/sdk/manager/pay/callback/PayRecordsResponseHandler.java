/*
 * Receives the reply to a payment-records request as a JSON array and passes it on to an
 * HttpCallback. Every event it forwards is tagged with PAY_RECORDS_TYPE, and the base handler
 * always runs before the callback. On success the array becomes a list of records, which is
 * wrapped in a PayRecordsData and placed in a Bundle.
 */
package com.jaldara.sdk.manager.pay.callback;

import android.os.Bundle;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.constants.PayConstants;
import com.jaldara.sdk.manager.pay.domain.PayRecordsData;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

class PayRecordsResponseHandler extends JsonHttpResponseHandler {

    final PayRequest owner;

    private final HttpCallback callback;

    PayRecordsResponseHandler(PayRequest owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        // The org.json array is turned back into text so that fastjson can bind each element to a
        // UserPayRecordBean.
        List<UserPayRecordBean> payRecords = com.alibaba.fastjson.JSONArray.parseArray(response.toString(), UserPayRecordBean.class);
        PayRecordsData payRecordsData = new PayRecordsData();
        payRecordsData.setPayRecords(payRecords);
        Bundle b = new Bundle();
        // The receiver has to read the records under the PAYRECORDS key and cast them back to
        // PayRecordsData.
        b.putSerializable(PayConstants.PAYRECORDS, payRecordsData);
        callback.onSuccess(PayConstants.PAY_RECORDS_TYPE, b);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.PAY_RECORDS_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.PAY_RECORDS_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart(PayConstants.PAY_RECORDS_TYPE);
    }
}
