/*
 * Shared settings for the card cache: a 30-minute refresh interval in milliseconds, preference key
 * prefixes that get "_" plus the user id appended, and store paths that get the user id appended.
 */
package com.jaldara.sdk.pay.module.yeepay.cards;

/**
 * 卡信息常量
 * 
 * 
 */
public interface CardConstants {
    int     TIME_UPDATE        = 1000 * 60 * 30;// 半个小时

    String  KEY_UPDATE_CREDIT  = "pay_update_credit";
    String  KEY_UPDATE_UNION   = "pay_update_union";

    String  KEY_LAST_CREDIT    = "pay_last_credit";
    String  KEY_LAST_UNION     = "pay_last_union";

    String  KEY_PAYED_CREDIT   = "pay_credit";
    String  KEY_PAYED_UNION    = "pay_union";

    String  PATH_CREDIT        = "/pay/yeepay/credit/";
    String  PATH_UNION         = "/pay/yeepay/union/";

}
