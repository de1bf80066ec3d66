/*
 * Maps each pay-flow stage to a ResultNotifier call after converting the service Order with
 * OrderConverter.toMzwOrder. Start goes to order success, success to pay success, failure to order
 * failure, and exit to pay result.
 */
package com.jaldara.sdk.business.pay.report;

import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

public class OrderReporter {

	public static void reportStart(Order order){
		ResultNotifier.notifyOrderSuccess(OrderConverter.toMzwOrder(order));
	}

	public static void reportSuccess(Order order){
		ResultNotifier.notifyPaySuccess(OrderConverter.toMzwOrder(order));
	}

	public static void reportFailure(Order order){
		ResultNotifier.notifyOrderFailure(OrderConverter.toMzwOrder(order));
	}

	public static void reportExit(Order order){
		ResultNotifier.notifyPayResult(OrderConverter.toMzwOrder(order));
	}
}
