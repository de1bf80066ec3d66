/*
 * Wraps a list of BindCardBean entries together with errorcode and success values, both kept as
 * Strings that nothing here interprets. getData returns the stored list reference itself.
 */
package com.jaldara.sdk.business.pay.response.domain;

import java.util.List;

public class BindCardResponse
{
	private List<BindCardBean> data;
	private String errorcode;
	private String success;
	public List<BindCardBean> getData()
	{
		return data;
	}
	public String getErrorcode()
	{
		return errorcode;
	}
	public String getSuccess()
	{
		return success;
	}
	public void setData(List<BindCardBean> data)
	{
		this.data = data;
	}
	public void setErrorcode(String errorcode)
	{
		this.errorcode = errorcode;
	}
	public void setSuccess(String success)
	{
		this.success = success;
	}
	
}
