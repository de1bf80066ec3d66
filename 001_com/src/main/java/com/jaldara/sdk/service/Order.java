/*
 * Serializable bean that carries one purchase order's product, buyer and price details through
 * plain getters and setters, with no validation or derived values.
 */
package com.jaldara.sdk.service;

import java.io.Serializable;

public class Order implements Serializable {
	
	/**
	 * Fixed serialization version; Java serialization rejects a stream whose stored version
	 * differs from this value.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 *  应用的产品标识 （区分应用内不同商品的）.
	 */
	private String productid;
	/**
	 *  用户需要看到的商品名称
	 */
	private String productname;
	/**
	 *  产品描述
	 */
	private String productdesc;
	/**
	 *  用户账号名称
	 */
	private String accountname;
	/**
	 *  用户订单唯一标识
	 */
	private String orderid;
	/**
	 *  商品的金额
	 */
	private double money;
	/**
	 *  扩展字段
	 */
	private String extern;
	/**
	 *   玩家账号
	 */
	private double account;
	
	
	
	
	/**
	 * The numeric account is a double held apart from the string account name, and reads 0.0 until
	 * set.
	 */
	public double getAccount() {
		return account;
	}
	public String getAccountname() {
		return accountname;
	}
	public String getExtern() {
		return extern;
	}
	/**
	 * Reads 0.0 until setMoney is called, since a primitive field cannot be null.
	 */
	public double getMoney() {
		return money;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getProductdesc() {
		return productdesc;
	}
	public String getProductid() {
		return productid;
	}
	public String getProductname() {
		return productname;
	}
	public void setAccount(double account) {
		this.account = account;
	}
	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}
	public void setExtern(String extern) {
		this.extern = extern;
	}
	/**
	 * Stores the amount exactly as given; no range check is made here.
	 */
	public void setMoney(double money) {
		this.money = money;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}

	@Override
	public String toString() {
		// Builds a one-line summary of seven fields; the numeric account is left out, and unset
		// strings print as null.
		return "Order [productid=" + productid + ", productname="
				+ productname + ", productdesc=" + productdesc
				+ ", accountname=" + accountname + ", orderid=" + orderid
				+ ", money=" + money + ", extern=" + extern + "]";
	}
	
}
