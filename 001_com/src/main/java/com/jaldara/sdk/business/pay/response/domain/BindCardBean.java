/*
 * Plain mutable data holder. Every field is a String exposed through a matching getter and setter
 * with no validation or conversion, so a field that was never set reads back as null.
 */
package com.jaldara.sdk.business.pay.response.domain;

public class BindCardBean
{

	private String card_last;
	private String card_name;
	private String card_top;
	/**
	 * failuretime is kept as a raw String, and nothing here parses it or checks its format.
	 */
	private String failuretime;

	private String phone;

	private String token;

	public String getCard_last()
	{
		return card_last;
	}

	public String getCard_name()
	{
		return card_name;
	}

	public String getCard_top()
	{
		return card_top;
	}

	public String getFailuretime()
	{
		return failuretime;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getToken()
	{
		return token;
	}

	public void setCard_last(String card_last)
	{
		this.card_last = card_last;
	}

	public void setCard_name(String card_name)
	{
		this.card_name = card_name;
	}

	public void setCard_top(String card_top)
	{
		this.card_top = card_top;
	}

	public void setFailuretime(String failuretime)
	{
		this.failuretime = failuretime;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

}
