package com.jaldara.sdk.pay.domain;

import java.io.Serializable;

/**
 * 支付页面的订单 (金额为整数元; 支付结果处理中时processing为true)
 */
public class MzwOrder implements Serializable {

	private String orderid;
	private String productname;
	private String productdesc;
	private String productid;
	private String accountname;
	private String extern;
	private int money;
	private boolean processing;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductdesc() {
		return productdesc;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getAccountname() {
		return accountname;
	}

	public String getExtern() {
		return extern;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public boolean isProcessing() {
		return processing;
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
	}
}
