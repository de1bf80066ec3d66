package com.jaldara.sdk.pay.module.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayHandler;
import com.jaldara.sdk.pay.module.PayListener;

import java.util.Map;

/**
 * 支付宝支付: 在后台线程调用支付宝SDK, 按回复的resultStatus (9000成功, 8000处理中, 6001取消) 通知监听
 */
public class AlixPayHandler implements PayHandler {

	@Override
	public void pay(final Activity activity, final MzwOrder order, User user, final PayListener listener, Object datas) {
		listener.onPayPrepare();
		Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("out_trade_no", order.getOrderid());
		params.put("subject", order.getProductname());
		params.put("body", order.getProductdesc());
		params.put("total_fee", String.valueOf(order.getMoney()));
		params.put("uid", user.getUserid());
		params.put("extern", order.getExtern());
		final String orderInfo = AlixHelper.getWapParamString(params);
		new Thread() {
			public void run() {
				String reply = new PayTask(activity).pay(orderInfo, true);
				final String status = reply.substring(reply.indexOf("resultStatus={") + 14, reply.indexOf("}"));
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if ("9000".equals(status) || "8000".equals(status)) {
							order.setProcessing("8000".equals(status));
							listener.onPaySuccess(order);
						} else if ("6001".equals(status)) {
							listener.onPayCanceled(order);
						} else {
							listener.onPayError(Integer.parseInt(status), order);
						}
					}
				});
			}
		}.start();
	}

	@Override
	public boolean isSupportFastPayment(int payType, MzwOrder order, User user) {
		return true;
	}
}
