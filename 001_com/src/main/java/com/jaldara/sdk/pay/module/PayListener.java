package com.jaldara.sdk.pay.module;

import com.jaldara.sdk.pay.domain.MzwOrder;

/**
 * 支付过程的监听
 */
public interface PayListener {
	void onPayPrepare();

	void onPaySuccess(MzwOrder order);

	void onPayError(int code, MzwOrder order);

	void onPayCanceled(MzwOrder order);
}
