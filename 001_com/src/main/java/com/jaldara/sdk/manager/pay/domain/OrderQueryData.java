package com.jaldara.sdk.manager.pay.domain;

/**
 * 订单状态查询结果，success 为 1 表示已支付
 */
public class OrderQueryData {

	private int success;

	public int getSuccess() {
		return success;
	}
	public void setSuccess(int success) {
		this.success = success;
	}
}
