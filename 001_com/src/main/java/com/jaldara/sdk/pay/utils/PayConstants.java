/*
 * Shared constants for the payment pages: a request code, payment channel ids, result codes,
 * analytics event ids and broadcast names.
 */
package com.jaldara.sdk.pay.utils;

public interface PayConstants {

    int REQ_PAY                = 1001;

    int CHANNEL_ALIPAY         = 1;
    int CHANNEL_UNIONCARD      = 2;
    int CHANNEL_CREDITCARD     = 3;
    int CHANNEL_CHARGECARD     = 4;
    int CHANNEL_PETCARD        = 5;

    int CODE_SUCCESS           = 0;

    int CODE_ERROR_CANCEL      = -2;

    int CODE_ERROR_OTHER       = -1;

    /**
     * YeePayFastActivityPage treats this code as a request for an SMS verify code rather than a
     * failure.
     */
    int CODE_ERROR_NEED_VERIFYCODE = 201;

    String EVENT_PAY_PAGE          = "203001";
    String EVENT_PAY_CLICK         = "203002";
    String EVENT_PAY_SUCCESS       = "203003";
    String EVENT_PAY_ERROR         = "203004";
    String EVENT_PAY_RECOMMEND     = "203005";
    String EVENT_PAY_CANCELED      = "203006";

    String ACTION_CODE             = "com.jaldara.sdk.code";

    /**
     * Action that YeePayFastActivityPage listens for; the next constant is read as an extra key on
     * that broadcast, and a non-empty value marks the payment as successful.
     */
    String ACTION_HAS_RESULT = "com.muzhwian.sdk.hasresult";

    String ACTION_HAS_RESULT_SUCCESS = "com.muzhwian.sdk.hasresult.success";

}
