/*
 * Callback that receives a new price as a float.
 */
package com.jaldara.sdk.pay.module.cardpay;

public interface OnPayMoneyChangeListener {

	public void onPriceChange(float money);
}
