/*
 * Callback for the balance card query: onLoadStart first, then onLoadEnd with the result.
 */
package com.jaldara.sdk.pay.module.cardpay;

public interface CardPayLoadListener {

	public void onLoadStart();

	public void onLoadEnd(Object obj);

	public void onLoadError();
}
