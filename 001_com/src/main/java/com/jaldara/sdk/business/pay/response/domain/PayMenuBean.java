package com.jaldara.sdk.business.pay.response.domain;

/**
 * 支付类型菜单
 */
public class PayMenuBean
{
	/**
	 * 支付宝信息菜单
	 */
	private PayTypeBean alipay;
	/**
	 * 财付通信息菜单
	 */
	private PayTypeBean tenpay;
	/**
	 * 银联信息菜单
	 */
	private PayTypeBean uppay;
	/**
	 * 游戏点卡
	 */
	private PayTypeBean yeepay_card_game;
	/**
	 * 手机点卡
	 */
	private PayTypeBean yeepay_card_mobile;
	/**
	 *贷记卡
	 */
	private PayTypeBean yeepay_credit;
	/**
	 *借记卡
	 */
	private PayTypeBean yeepay_debit;	

	
	/**
	 * Each payment type has its own field; a null field means that type was not sent in the reply.
	 */
	public PayTypeBean getAlipay()
	{
		return alipay;
	}
	public PayTypeBean getTenpay()
	{
		return tenpay;
	}
	public PayTypeBean getUppay()
	{
		return uppay;
	}
	public PayTypeBean getYeepay_card_game()
	{
		return yeepay_card_game;
	}
	public PayTypeBean getYeepay_card_mobile()
	{
		return yeepay_card_mobile;
	}
	public PayTypeBean getYeepay_credit()
	{
		return yeepay_credit;
	}
	public PayTypeBean getYeepay_debit()
	{
		return yeepay_debit;
	}
	
	
	/**
	 * Setters only store the reference given, so a null clears that payment type from the menu.
	 */
	public void setAlipay(PayTypeBean alipay)
	{
		this.alipay = alipay;
	}
	public void setTenpay(PayTypeBean tenpay)
	{
		this.tenpay = tenpay;
	}
	public void setUppay(PayTypeBean uppay)
	{
		this.uppay = uppay;
	}
	public void setYeepay_card_game(PayTypeBean yeepay_card_game)
	{
		this.yeepay_card_game = yeepay_card_game;
	}
	public void setYeepay_card_mobile(PayTypeBean yeepay_card_mobile)
	{
		this.yeepay_card_mobile = yeepay_card_mobile;
	}
	public void setYeepay_credit(PayTypeBean yeepay_credit)
	{
		this.yeepay_credit = yeepay_credit;
	}
	public void setYeepay_debit(PayTypeBean yeepay_debit)
	{
		this.yeepay_debit = yeepay_debit;
	}
	
}
