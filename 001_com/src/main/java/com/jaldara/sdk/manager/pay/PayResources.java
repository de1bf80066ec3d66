/*
 * Maps a payment-channel type string to a drawable, in a list-icon and a focused title-icon set,
 * and builds a signed query string for payment URLs. Both icon lookups fall back to the Alipay
 * drawable for null or unknown types.
 */
package com.jaldara.sdk.manager.pay;

import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.R;

/**
 * 支付图标 Resources
 */
public class PayResources {

	/**
	 * 获取支付图标
	 */
	public static int getPayIconRes(String type) {
		// 支付宝
		int resId = R.drawable.olsdk_pay_alixpay_con;
		// "alipay" sets the same drawable as the default; calling equals on the literal keeps a
		// null type from throwing.
		if ("alipay".equals(type)) {
			resId = R.drawable.olsdk_pay_alixpay_con;
		} else if ("yeepay_debit".equals(type)) {
			// 储蓄卡
			resId = R.drawable.olsdk_pay_unipay_con;
		} else if ("yeepay_credit".equals(type)) {
			// 信用卡
			resId = R.drawable.olsdk_pay_visa_con;
		} else if ("uppay".equals(type)) {
			// 银联
			resId = R.drawable.mzw_ic_channel_union_normal;
		} else if ("yeepay_card_mobile".equals(type)) {
			// 话费
			resId = R.drawable.olsdk_pay_yeepay_rechargecard_icon;
		} else if ("yeepay_card_game".equals(type)) {
			// 游戏
			resId = R.drawable.olsdk_pay_yeepay_card_icon;
		} else if ("tenpay".equals(type)) {
			// 财付通
			resId = R.drawable.mzw_ic_channel_tenpay_normal;
		} else if ("wx".equals(type)) {
			// 微信
			resId = R.drawable.mzw_ic_channel_wx_card_normal;
		}
		return resId;

	}

	/**
	 * 支付签名url
	 *
	 * @param uidStr    用户id
	 * @param appKeyStr 游戏key
	 */
	public static String buildSignQuery(String uidStr, String appKeyStr) {
		// One timestamp feeds both the signed text and the query, so the two always match.
		long time = System.currentTimeMillis();

        // The signature is the digest of the digested fixed key followed by uid=, &appkey= and
        // &time= in that order; changing the order or field names changes the signature.
        String sign = DigestUtils.digest(DigestUtils.digest("YOUR_SIGN_KEY")
                + "uid=" + uidStr
                + "&appkey=" + appKeyStr
                + "&time=" + time);
        // The result starts with '?', so it can be appended directly to a base URL.
        String url = "?uid=" + uidStr + "&appkey=" + appKeyStr + "&time=" + time + "&sign=" + sign;
        return url;
    }


	/**
	 * Uses the same type keys as getPayIconRes; a new channel needs a branch in both methods.
	 */
	public static int getPayTitleIconRes(String type) {
		// 支付宝
		int resId = R.drawable.mzw_ic_channel_alipay_focused;
		if ("alipay".equals(type)) {
			resId = R.drawable.mzw_ic_channel_alipay_focused;
		} else if ("yeepay_debit".equals(type)) {
			// 储蓄卡
			resId = R.drawable.mzw_ic_channel_debit_focused;
		} else if ("yeepay_credit".equals(type)) {
			// 信用卡
			resId = R.drawable.mzw_ic_channel_credit_focused;
		} else if ("uppay".equals(type)) {
			// 银联
			resId = R.drawable.mzw_ic_channel_union_focused;
		} else if ("yeepay_card_mobile".equals(type)) {
			// 话费
			resId = R.drawable.mzw_ic_channel_card_focused;
		} else if ("yeepay_card_game".equals(type)) {
			// 游戏
			resId = R.drawable.mzw_ic_channel_game_focused;
		} else if ("tenpay".equals(type)) {
			// 财付通
			resId = R.drawable.mzw_ic_channel_tenpay_focused;
		} else if ("wx".equals(type)) {
			// 微信
			resId = R.drawable.mzw_ic_channel_wx_card_focused;
		}
		return resId;

	}

}
