/*
 * Groups a PayBonusBean, a PayMenuBean and the bonus and money amounts held as Strings. The
 * accessors store and return references unchanged with no checks, so any field that was not set
 * stays null.
 */
package com.jaldara.sdk.business.pay.response.domain;

public class DataResponse
{

	/**
	 * 返利信息
	 */
	private PayBonusBean backbonus;
	/**
	 * 返利金额
	 */
	private String bonus;
	/**
	 * 支付类型菜单列表
	 */
	private PayMenuBean menu;
	/**
	 * 游戏币数量
	 */
	private String money;

	public PayBonusBean getBackbonus()
	{
		return backbonus;
	}
	public String getBonus()
	{
		return bonus;
	}
	public PayMenuBean getMenu()
	{
		return menu;
	}
	public String getMoney()
	{
		return money;
	}
	
	
	public void setBackbonus(PayBonusBean backbonus)
	{
		this.backbonus = backbonus;
	}
	public void setBonus(String bonus)
	{
		this.bonus = bonus;
	}
	public void setMenu(PayMenuBean menu)
	{
		this.menu = menu;
	}
	public void setMoney(String money)
	{
		this.money = money;
	}

	
}
