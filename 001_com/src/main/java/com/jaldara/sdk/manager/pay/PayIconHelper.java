/*
 * Maps a payment channel type string to a drawable resource id, once for the icon's normal state
 * and once for its focused state. Both methods run the same chain of string comparisons and return
 * an int resource id that the caller can set on a view.
 */
package com.jaldara.sdk.manager.pay;

import com.jaldara.sdk.R;

public class PayIconHelper {

    /**
     * Each branch compares with the literal first, so a null or unknown type fails every branch
     * and keeps the default assigned before the chain. For example, getPayIconNormal("abc")
     * returns the same id as the first branch. "wx" and "heepay_wx" share one icon.
     */
    public static int getPayIconNormal(String type) {
        int res = R.drawable.mzw_ic_channel_alipay_normal;
        if ("alipay".equals(type)) {
            res = R.drawable.mzw_ic_channel_alipay_normal;
        } else if ("yeepay_debit".equals(type)) {
            res = R.drawable.mzw_ic_channel_debit_normal;
        } else if ("yeepay_credit".equals(type)) {
            res = R.drawable.mzw_ic_channel_credit_normal;
        } else if ("uppay".equals(type)) {
            res = R.drawable.mzw_ic_channel_union_normal;
        } else if ("yeepay_card_mobile".equals(type)) {
            res = R.drawable.mzw_ic_channel_card_normal;
        } else if ("yeepay_card_game".equals(type)) {
            res = R.drawable.mzw_ic_channel_game_normal;
        } else if ("tenpay".equals(type)) {
            res = R.drawable.mzw_ic_channel_tenpay_normal;
        } else if ("wx".equals(type)) {
            res = R.drawable.mzw_ic_channel_wx_card_normal;
        } else if ("heepay_wx".equals(type)) {
            res = R.drawable.mzw_ic_channel_wx_card_normal;
        }
        return res;
    }

    /**
     * Uses the same type list and fallback as getPayIconNormal, but with the focused drawables. A
     * type added to one chain needs the matching branch in the other, or its two states will show
     * different icons.
     */
    public static int getPayIconFocused(String type) {
        int res = R.drawable.mzw_ic_channel_alipay_focused;
        if ("alipay".equals(type)) {
            res = R.drawable.mzw_ic_channel_alipay_focused;
        } else if ("yeepay_debit".equals(type)) {
            res = R.drawable.mzw_ic_channel_debit_focused;
        } else if ("yeepay_credit".equals(type)) {
            res = R.drawable.mzw_ic_channel_credit_focused;
        } else if ("uppay".equals(type)) {
            res = R.drawable.mzw_ic_channel_union_focused;
        } else if ("yeepay_card_mobile".equals(type)) {
            res = R.drawable.mzw_ic_channel_card_focused;
        } else if ("yeepay_card_game".equals(type)) {
            res = R.drawable.mzw_ic_channel_game_focused;
        } else if ("tenpay".equals(type)) {
            res = R.drawable.mzw_ic_channel_tenpay_focused;
        } else if ("wx".equals(type)) {
            res = R.drawable.mzw_ic_channel_wx_card_focused;
        } else if ("heepay_wx".equals(type)) {
            res = R.drawable.mzw_ic_channel_wx_card_focused;
        }
        return res;
    }

}
