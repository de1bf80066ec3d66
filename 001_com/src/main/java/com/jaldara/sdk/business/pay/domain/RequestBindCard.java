/*
 * Pairs a pay type number with the card it applies to, as one request object.
 */
package com.jaldara.sdk.business.pay.domain;

public class RequestBindCard {
	private int payType;
	private AdapterItemBindCard card;

	public AdapterItemBindCard getCard() {
		return card;
	}
	public int getPayType() {
		return payType;
	}
	public void setCard(AdapterItemBindCard card) {
		this.card = card;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	/**
	 * This is the only constructor, so both values are set at creation.
	 */
	public RequestBindCard(int payType, AdapterItemBindCard card) {
		super();
		this.payType = payType;
		this.card = card;
	}

}
