package com.jaldara.sdk.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

/**
 * sdk支付日志：商品、金额、支付方式、错误码、自动支付情况和session
 */
public class PaySDKLogBean extends OnLineSDKLogBean {

	private static final long serialVersionUID = 1L;

	@LogEvent(0)
	private String productname;
	@LogEvent(1)
	private String productdesc;
	@LogEvent(2)
	private String money;
	@LogEvent(3)
	private int paytype;
	@LogEvent(4)
	private String errorcode;
	@LogEvent(5)
	private int autopay;
	@LogEvent(6)
	private String session;

	public PaySDKLogBean(String appid) {
		super(appid);
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setAutopay(int autopay) {
		this.autopay = autopay;
	}

	public void setSession(String session) {
		this.session = session;
	}
}
