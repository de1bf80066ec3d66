package com.jaldara.sdk.pay.module;

import android.app.Activity;

import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.pay.domain.MzwOrder;

/**
 * 一种支付方式的处理器 (需要无参构造), datas为页面给的附加内容
 */
public interface PayHandler {
	void pay(Activity activity, MzwOrder order, User user, PayListener listener, Object datas);

	/** 该支付方式对此用户与订单是否支持快捷支付 */
	boolean isSupportFastPayment(int payType, MzwOrder order, User user);
}
