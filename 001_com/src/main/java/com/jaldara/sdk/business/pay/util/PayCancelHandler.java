/*
 * Static bridge that converts an Order with OrderConverter.toMzwOrder and passes it to one
 * ResultNotifier call per method. Method and notifier names differ: for example, markPaying calls
 * notifyOrderSuccess and markCancelled calls notifyPayResult.
 */
package com.jaldara.sdk.business.pay.util;

import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

public class PayCancelHandler {
	
	public static void markPaying(Order order) {
		ResultNotifier.notifyOrderSuccess(OrderConverter.toMzwOrder(order));
	}
	
	public static void markPaid(Order order) {
		ResultNotifier.notifyPaySuccess(OrderConverter.toMzwOrder(order));
	}
	
	public static void markFailed(Order order) {
		ResultNotifier.notifyOrderFailure(OrderConverter.toMzwOrder(order));
	}
	
	public static void markCancelled(Order order) {
		ResultNotifier.notifyPayResult(OrderConverter.toMzwOrder(order));
	}
}
