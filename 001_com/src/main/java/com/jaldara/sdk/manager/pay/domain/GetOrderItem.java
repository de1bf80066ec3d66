package com.jaldara.sdk.manager.pay.domain;

import java.io.Serializable;

/**
 * 订单金额查询的数据项
 */
public class GetOrderItem implements Serializable {

	private OrderItem row;
	private String text;
	private String showDialog;

	public OrderItem getRow() {
		return row;
	}
	public void setRow(OrderItem row) {
		this.row = row;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getShowDialog() {
		return showDialog;
	}
	public void setShowDialog(String showDialog) {
		this.showDialog = showDialog;
	}
}
