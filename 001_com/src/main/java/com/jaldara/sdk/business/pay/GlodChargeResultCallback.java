/*
 * Payment-result callback that GlodChargeOrderClickListener stores in AppConfig.payCallback. It
 * keeps that listener and the activity, and on a result it logs the code and the order at error
 * level.
 */
package com.jaldara.sdk.business.pay;

import android.util.Log;

import com.jaldara.sdk.service.MzwOrder;

/**
 * <p>
 * 针对金豆这边回调进行重载
 * </p>
 */
class GlodChargeResultCallback extends GlodChargePayCallback {

	
	final GlodChargeOrderClickListener listener;
	
	GlodChargeResultCallback(GlodChargeOrderClickListener listener, GlodChargeActivity activity) {
		super(activity);
		this.listener=listener;
	}

	@Override
	public void onResult(int code, MzwOrder orderResult) {
		Log.e("pay finished-----back with client----", "code:"+code+"--------order"+orderResult);
	}
}
