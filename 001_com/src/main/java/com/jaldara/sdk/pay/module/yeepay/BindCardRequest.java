/*
 * Pairs a saved card with a pay type, so that YeepayPayHandler.pay can tell a bound-card payment
 * apart and send it to the bind-pay endpoint.
 */
package com.jaldara.sdk.pay.module.yeepay;

import com.jaldara.sdk.pay.query.YeePayCardBean;

/**
 * 
 * 绑定卡的支付请求
 *
 */
public class BindCardRequest{

	/**
	 * The handler sends a type of 3 as 4 and any other value as 8.
	 */
	private int payType;
	private YeePayCardBean card;
	
	public BindCardRequest(int payType, YeePayCardBean card) {
		super();
		this.payType = payType;
		this.card = card;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public YeePayCardBean getCard() {
		return card;
	}
	public void setCard(YeePayCardBean card) {
		this.card = card;
	}
	
}
