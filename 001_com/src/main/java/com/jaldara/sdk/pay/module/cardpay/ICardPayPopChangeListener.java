/*
 * Callback that receives a new money value as text.
 */
package com.jaldara.sdk.pay.module.cardpay;

public interface ICardPayPopChangeListener {

	public void onChange(String money);
}
