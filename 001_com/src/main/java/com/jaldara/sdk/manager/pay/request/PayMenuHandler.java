package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.pay.domain.ResponsePayApiData;
import com.jaldara.sdk.business.pay.domain.ResponsePayApiDataBonus;
import com.jaldara.sdk.business.pay.domain.ResponsePayApiDataMenu;
import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.pay.PayIconHelper;
import com.jaldara.sdk.manager.pay.constants.PayConstants;
import com.jaldara.sdk.manager.pay.domain.PayTypesData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the list of payment types to show, plus bonus data, and delivers it as a PayTypesData
 * under "paytypes" with the tag PAY_MENU.
 */
class PayMenuHandler extends InitRequest {

    final PayServiceImpl owner;

    private final HttpCallback callback;

    PayMenuHandler(PayServiceImpl owner, HttpCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        callback.onFailure("PAY_MENU", code, msg);
    }

    @Override
    public void onSuccess(JSONObject data) {
        super.onSuccess(data);
        // A non-JSON or unexpected payload makes this throw or return null; a null result fails on
        // the next line.
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
            Bundle b = new Bundle();
            ResponsePayApiData dataResponse = payResponse.getData();
            // With no data block, neither success nor failure is reported, so the caller only gets
            // onFinish.
            if (dataResponse != null) {
                PayTypesData payTypesData = new PayTypesData();

                ResponsePayApiDataMenu payTypesMenu = dataResponse.getMenu();
                ResponsePayApiDataBonus payTypesBonus = dataResponse.getBackbonus();
                if (payTypesMenu != null) {
                    // The order of these entries fixes the order of equal levels in the menu.
                    AdapterItemPayType[] all = {payTypesMenu.getAlipay(), payTypesMenu.getTenpay(),
                            payTypesMenu.getUppay(), payTypesMenu.getYeepay_card_game(),
                            payTypesMenu.getYeepay_card_mobile(), payTypesMenu.getYeepay_credit(),
                            payTypesMenu.getYeepay_debit(), payTypesMenu.getWx(), payTypesMenu.getHeepay_wx()};
                    List<AdapterItemPayType> paytypes = new ArrayList<AdapterItemPayType>();
                    for (AdapterItemPayType payType : all) {
                        if (payType != null) {
                            payType.setIcon(PayIconHelper.getPayIconNormal(payType.getId()));
                            payType.setTitleIcon(PayIconHelper.getPayIconFocused(payType.getId()));
                            paytypes.add(payType);
                        }
                    }
                    payTypesData.setPaytypes(paytypes);
                }
                // Bonus fields stay at their defaults when the response has no backbonus section.
                if (payTypesBonus != null) {
                    payTypesData.setWealNextBounds(payTypesBonus.getBonus());
                    payTypesData.setWealCurrentValue(payTypesBonus.getCurrent());
                    payTypesData.setWealNextValue(payTypesBonus.getNext());
                    payTypesData.setWealDesc(payTypesBonus.getDesc());
                    payTypesData.setBonusRates(payTypesBonus.getRates());
                }
                if (dataResponse.getMessage() != null) {
                    payTypesData.setNoticeText(dataResponse.getMessage().getText());
                    payTypesData.setNoticeStime(dataResponse.getMessage().getStime());
                    payTypesData.setNoticeEtime(dataResponse.getMessage().getEtime());
                }
                payTypesData.setAmount(dataResponse.getAmount() == null ? 0 : Double.parseDouble(dataResponse.getAmount()));
                payTypesData.setBounsList(dataResponse.getMycard());
                payTypesData.setEcardList(dataResponse.getEcard());
                payTypesData.setFirstPayChannel(dataResponse.getChannel());
                b.putSerializable(PayConstants.PAYTYPES, payTypesData);
                callback.onSuccess("PAY_MENU", b);
            }
        } else {
            // A response without the success flag is reported through the same path as a server
            // business error, with an empty code.
            onFailure("", PayConstants.ERROR_TEXT);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("PAY_MENU");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("PAY_MENU");
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
