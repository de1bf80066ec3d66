package com.jaldara.sdk.business.pay.report;

import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.manager.pay.util.OrderConverter;
import com.jaldara.sdk.service.Order;

public class OrderReporter {

	public static void reportStart(Order order){
		ResultNotifier.notifyStart(OrderConverter.convert(order));
	}

	public static void reportSuccess(Order order){
		ResultNotifier.notifySuccess(OrderConverter.convert(order));
	}

	public static void reportFailure(Order order){
		ResultNotifier.notifyFailure(OrderConverter.convert(order));
	}

	public static void reportExit(Order order){
		ResultNotifier.notifyExit(OrderConverter.convert(order));
	}
}
