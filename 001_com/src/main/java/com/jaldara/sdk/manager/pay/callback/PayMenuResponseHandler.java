package com.jaldara.sdk.manager.pay.callback;

import android.os.Bundle;

import com.jaldara.sdk.business.pay.domain.PayTypeItem;
import com.jaldara.sdk.business.pay.response.domain.DataResponse;
import com.jaldara.sdk.business.pay.response.domain.PayBonusBean;
import com.jaldara.sdk.business.pay.response.domain.PayMenuBean;
import com.jaldara.sdk.business.pay.response.domain.PayResponse;
import com.jaldara.sdk.business.pay.util.PayTextFormatter;
import com.jaldara.sdk.core.http.ApiResponseHandler;
import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.pay.PayResources;
import com.jaldara.sdk.manager.pay.constants.PayConstants;
import com.jaldara.sdk.manager.pay.domain.PayTypesData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the list of payment types to show, plus bonus data, and delivers it as a PayTypesData
 * under PAYTYPES.
 */
class PayMenuResponseHandler extends ApiResponseHandler {

    final PayRequest owner;

    private final RequestCallback callback;

    private final String chargeType;

    PayMenuResponseHandler(PayRequest owner, String chargeType, RequestCallback callback) {
        super();
        this.owner = owner;
        this.chargeType = chargeType;
        this.callback = callback;
    }

    @Override
    public void onBusinessError(String code, String msg) {
        super.onBusinessError(code, msg);
        callback.onFailure(PayConstants.PAY_TYPES_TYPE, code, msg);
    }

    @Override
    public void onApiSuccess(JSONObject data) {
        super.onApiSuccess(data);
        // A non-JSON or unexpected payload makes this throw or return null; a null result fails on
        // the next line.
        PayResponse payResponse = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), PayResponse.class);
        if (PayConstants.TRUE_FLAG.equals(payResponse.getSuccess())) {
            Bundle b = new Bundle();
            DataResponse dataResponse = payResponse.getData();
            // With no data block, neither success nor failure is reported, so the caller only gets
            // onFinish.
            if (dataResponse != null) {
                PayTypesData payTypesData = null;
                if (payTypesData == null) {
                    payTypesData = new PayTypesData();
                }

                // Only present items whose show flag is exactly 1 are listed; any other value
                // hides that type.
                PayMenuBean payTypesMenu = dataResponse.getMenu();
                PayBonusBean payTypesBonus = dataResponse.getBackbonus();
                if (payTypesMenu != null) {
                    // The order of these checks fixes the order of the entries in the menu.
                    List<PayTypeItem> paytypes = new ArrayList<PayTypeItem>();
                    PayTypeItem alipayPay = payTypesMenu.getAlipay();
                    PayTypeItem tenpayPay = payTypesMenu.getTenpay();
                    PayTypeItem uppayPay = payTypesMenu.getUppay();
                    PayTypeItem yeepayCardGamePay = payTypesMenu.getYeepay_card_game();
                    PayTypeItem yeepayCardMobilePay = payTypesMenu.getYeepay_card_mobile();
                    PayTypeItem hzfaPay = payTypesMenu.getYeepay_credit();
                    PayTypeItem myCardPay = payTypesMenu.getYeepay_debit();
                    PayTypeItem wxPay = payTypesMenu.getWx();

                    if (alipayPay != null && alipayPay.getShow() == 1) {
                        alipayPay.setIcon(PayResources.getPayIconRes(alipayPay.getId()));
                        alipayPay.setTitleIcon(PayResources.getPayTitleIconRes(alipayPay.getId()));
                        paytypes.add(alipayPay);
                    }
                    if (tenpayPay != null && tenpayPay.getShow() == 1) {
                        tenpayPay.setIcon(PayResources.getPayIconRes(tenpayPay.getId()));
                        tenpayPay.setTitleIcon(PayResources.getPayTitleIconRes
                                (tenpayPay.getId()));
                        paytypes.add(tenpayPay);
                    }
                    if (uppayPay != null && uppayPay.getShow() == 1) {
                        uppayPay.setIcon(PayResources.getPayIconRes(uppayPay.getId()));
                        uppayPay.setTitleIcon(PayResources.getPayTitleIconRes(uppayPay.getId()));
                        paytypes.add(uppayPay);
                    }
                    // The game-card type is left out when chargeType is "glod_charge"; the string
                    // is matched exactly as written.
                    if (!"glod_charge".equals(chargeType) && yeepayCardGamePay != null) {
                        if (yeepayCardGamePay.getShow() == 1) {
                            yeepayCardGamePay.setIcon(PayResources.getPayIconRes(yeepayCardGamePay
                                    .getId()));
                            yeepayCardGamePay.setTitleIcon(PayResources.getPayTitleIconRes
                                    (yeepayCardGamePay.getId()));
                            paytypes.add(yeepayCardGamePay);
                        }
                    }
                    if (yeepayCardMobilePay != null) {
                        if (yeepayCardMobilePay.getShow() == 1) {
                            yeepayCardMobilePay.setIcon(PayResources.getPayIconRes(yeepayCardMobilePay
                                    .getId()));
                            yeepayCardMobilePay.setTitleIcon(PayResources.getPayTitleIconRes
                                    (yeepayCardMobilePay.getId()));
                            paytypes.add(yeepayCardMobilePay);
                        }
                    }
                    if (hzfaPay != null) {
                        if (hzfaPay.getShow() == 1) {
                            hzfaPay.setIcon(PayResources.getPayIconRes(hzfaPay.getId()));
                            hzfaPay.setTitleIcon(PayResources.getPayTitleIconRes(hzfaPay.getId()));
                            paytypes.add(hzfaPay);
                        }
                    }
                    if (myCardPay != null) {
                        if (myCardPay.getShow() == 1) {
                            myCardPay.setIcon(PayResources.getPayIconRes(myCardPay.getId()));
                            myCardPay.setTitleIcon(PayResources.getPayTitleIconRes(myCardPay.getId
                                    ()));
                            paytypes.add(myCardPay);
                        }
                    }
                    if (wxPay != null) {
                        if (wxPay.getShow() == 1) {
                            wxPay.setIcon(PayResources.getPayIconRes(wxPay.getId()));
                            wxPay.setTitleIcon(PayResources.getPayTitleIconRes(wxPay
                                    .getId()));
                            paytypes.add(wxPay);
                        }
                    }
                    // If the menu is missing, paytypes is never set on the result, so readers must
                    // handle that field being unset.
                    payTypesData.setPaytypes(paytypes);
                }
                // Bonus fields stay at their defaults when the response has no backbonus section.
                if (payTypesBonus != null) {
                    payTypesData.setWealNextBounds(payTypesBonus.getBonus());
                    payTypesData.setWealCurrentValue(payTypesBonus.getCurrent());
                    payTypesData.setWealNextValue(payTypesBonus.getNext());
                    payTypesData.setWealDesc(PayTextFormatter.format(payTypesBonus.getDesc()));
                }
                b.putSerializable(PayConstants.PAYTYPES, payTypesData);
                callback.onSuccess(PayConstants.PAY_TYPES_TYPE, b);
            }
        } else {
            // A response without the success flag is reported through the same path as a server
            // business error, with an empty code.
            onBusinessError("", PayConstants.ERROR_TEXT);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel(PayConstants.PAY_TYPES_TYPE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish(PayConstants.PAY_TYPES_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
