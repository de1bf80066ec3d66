/*
 * Holds one AdapterItemPayType in each of seven independent fields, each with a plain getter and
 * setter. An entry that was never set reads back as null, so code that builds a menu from this
 * object must check each getter before using its result.
 */
package com.jaldara.sdk.business.pay.response.domain;

import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;

/**
 * 支付类型菜单
 */
public class PayMenuBean
{
	/**
	 * 支付宝信息菜单
	 */
	private AdapterItemPayType alipay;
	/**
	 * 财付通信息菜单
	 */
	private AdapterItemPayType tenpay;
	/**
	 * 银联信息菜单
	 */
	private AdapterItemPayType uppay;
	/**
	 * 游戏点卡
	 */
	private AdapterItemPayType yeepay_card_game;
	/**
	 * 手机点卡
	 */
	private AdapterItemPayType yeepay_card_mobile;
	/**
	 *贷记卡
	 */
	private AdapterItemPayType yeepay_credit;
	/**
	 *借记卡
	 */
	private AdapterItemPayType yeepay_debit;	

	
	/**
	 * Getters return the stored AdapterItemPayType reference, so a change made to a returned
	 * object is seen by every later caller of the same getter.
	 */
	public AdapterItemPayType getAlipay()
	{
		return alipay;
	}
	public AdapterItemPayType getTenpay()
	{
		return tenpay;
	}
	public AdapterItemPayType getUppay()
	{
		return uppay;
	}
	public AdapterItemPayType getYeepay_card_game()
	{
		return yeepay_card_game;
	}
	public AdapterItemPayType getYeepay_card_mobile()
	{
		return yeepay_card_mobile;
	}
	public AdapterItemPayType getYeepay_credit()
	{
		return yeepay_credit;
	}
	public AdapterItemPayType getYeepay_debit()
	{
		return yeepay_debit;
	}
	
	
	/**
	 * Setters accept null, which clears that entry so its getter returns null again.
	 */
	public void setAlipay(AdapterItemPayType alipay)
	{
		this.alipay = alipay;
	}
	public void setTenpay(AdapterItemPayType tenpay)
	{
		this.tenpay = tenpay;
	}
	public void setUppay(AdapterItemPayType uppay)
	{
		this.uppay = uppay;
	}
	public void setYeepay_card_game(AdapterItemPayType yeepay_card_game)
	{
		this.yeepay_card_game = yeepay_card_game;
	}
	public void setYeepay_card_mobile(AdapterItemPayType yeepay_card_mobile)
	{
		this.yeepay_card_mobile = yeepay_card_mobile;
	}
	public void setYeepay_credit(AdapterItemPayType yeepay_credit)
	{
		this.yeepay_credit = yeepay_credit;
	}
	public void setYeepay_debit(AdapterItemPayType yeepay_debit)
	{
		this.yeepay_debit = yeepay_debit;
	}
	
}
