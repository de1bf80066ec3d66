/*
 * Base payment callback built on IMzwPayCallBack.Stub. It keeps the charge activity for subclasses
 * and ignores results; ChargeCallback overrides onResult to log them.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.service.IMzwPayCallBack;
import com.jaldara.sdk.service.MzwOrder;

public class PayCallbackStub extends IMzwPayCallBack.Stub {

	/**
	 * 外部Activity
	 */
	final GlodChargeActivity activity;

	/**
	 * @param activity
	 *            外部Activity
	 */
	public PayCallbackStub(GlodChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, MzwOrder order) {

	}
}
