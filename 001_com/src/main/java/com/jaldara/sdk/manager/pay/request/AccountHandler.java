/*
 * Turns the account-balance reply into amounts for the caller, with callback calls tagged
 * GET_ACCOUNT_TYPE. On a TRUE_FLAG success flag it parses bonus and money and picks a number
 * format on the PayServiceImpl it was given. It then returns both formatted amounts, their sum as
 * a double and the formatted sum in a Bundle. Any other flag becomes onFailure with an empty code
 * and ERROR_TEXT, and a null parse sends nothing.
 */
package com.jaldara.sdk.manager.pay.request;

import static com.jaldara.sdk.manager.pay.constants.PayConstants.ACCOUNT_DOUBLE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ACCOUNT_STRING;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.BOUND;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.ERROR_TEXT;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.GET_ACCOUNT_TYPE;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.MONEY;
import static com.jaldara.sdk.manager.pay.constants.PayConstants.TRUE_FLAG;

import android.content.Context;
import android.os.Bundle;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.domain.ResponsePayApiData;
import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppConfig;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 获取账户余额
 */
class AccountHandler extends InitRequest {

    /**
     * The format chosen below is written into this object's decimalFormat field, so later readers
     * of that field see the latest choice.
     */
    private final PayServiceImpl payRequest;
    private final Context activity;
    private final HttpCallback callback;

    AccountHandler(PayServiceImpl payRequest, Context activity, HttpCallback callback) {
        this.payRequest = payRequest;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(GET_ACCOUNT_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(GET_ACCOUNT_TYPE);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure(GET_ACCOUNT_TYPE, code, msg);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);

        PayResponse mResponse = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), PayResponse.class);
        if (mResponse != null) {
            String success = mResponse.getSuccess();
            if (TRUE_FLAG.equals(success)) {
                ResponsePayApiData mData = mResponse.getData();
                // Both values arrive as strings; a missing or non-numeric one makes parseDouble
                // throw before any callback call.
                double bonus = Double.parseDouble(mData.getBonus());
                double money = Double.parseDouble(mData.getMoney());
                // Up to two decimals are kept only when the app key resource equals the configured
                // key and debug is on; otherwise amounts round to whole numbers. Example: bonus
                // 2.5 and money 10.25 give "2.5", "10.25" and "12.75" in the first case, else "2",
                // "10" and "13" under half-even rounding.
                if (activity.getString(R.string.app_key).equals(
                        AppConfig.getAppKey(activity)) && AppConfig.isDebug(activity)) {
                    payRequest.decimalFormat = new DecimalFormat("##.##");
                } else {
                    payRequest.decimalFormat = new DecimalFormat("0");
                }

                final Bundle bundle = new Bundle();
                bundle.putString(BOUND, payRequest.decimalFormat.format(bonus));
                bundle.putString(MONEY, payRequest.decimalFormat.format(money));
                // The double sum is unformatted, so callers get the full-precision total alongside
                // the display strings.
                bundle.putDouble(ACCOUNT_DOUBLE, bonus + money);
                bundle.putString(ACCOUNT_STRING, payRequest.decimalFormat.format(money + bonus));
                callback.onSuccess(GET_ACCOUNT_TYPE, bundle);

            } else {
                onFailure("", ERROR_TEXT);
            }
        }
    }
}
