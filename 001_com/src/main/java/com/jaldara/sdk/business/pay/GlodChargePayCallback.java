/*
 * Base AIDL callback stub for gold-bean payments that holds the charge activity; its onResult does
 * nothing, and GlodChargeResultCallback overrides it.
 */
package com.jaldara.sdk.business.pay;

import com.jaldara.sdk.service.IMzwPayCallBack;
import com.jaldara.sdk.service.MzwOrder;

/**
 * <p>
 * 针对金豆这边回调进行重载
 * </p>
 */
public class GlodChargePayCallback extends IMzwPayCallBack.Stub {

	
	final GlodChargeActivity activity;
	
	public GlodChargePayCallback(GlodChargeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResult(int code, MzwOrder orderResult) {
	}
}
