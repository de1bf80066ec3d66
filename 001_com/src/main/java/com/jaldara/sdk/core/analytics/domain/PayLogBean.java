package com.jaldara.sdk.core.analytics.domain;

public class PayLogBean extends LogBean {
	
	//product name
	private String productname;
	
	private String productdesc;
	
	//Money amount
	private String money;
	
	private String orderid;
	
	//pay type
	private String paytype;
	
	//auto pay or not
	private int autopay;
	
	public int getAutopay() {
		return autopay;
	}
	public String getMoney() {
		return money;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPaytype() {
		return paytype;
	}
	public String getProductdesc() {
		return productdesc;
	}
	public String getProductname() {
		return productname;
	}
	public void setAutopay(int autopay) {
		this.autopay = autopay;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public PayLogBean(String number) {
		super(number);
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getNumber());
		builder.append("\u0001");
		builder.append(getTime());
		builder.append("\u0001");
		builder.append(getErrorTag());
		builder.append("\u0001");
		builder.append(getBrand());
		builder.append("\u0001");
		builder.append(getModel());
		builder.append("\u0001");
		builder.append(getCpu());
		builder.append("\u0001");
		builder.append(getDensity());
		builder.append("\u0001");
		builder.append(getWidth());
		builder.append("\u0001");
		builder.append(getHeight());
		builder.append("\u0001");
		builder.append(getNetwork());
		builder.append("\u0001");
		builder.append(getSystemversion());
		builder.append("\u0001");
		builder.append(getFirmwire());
		builder.append("\u0001");
		builder.append(getDeviceid());
		builder.append("\u0001");
		builder.append(getUid());
		builder.append("\u0001");
		builder.append(getWebsite());
		builder.append("\u0001");
		builder.append(getCurrentIp());
		builder.append("\u0001");
		builder.append(getSdkVersion());
		builder.append("\u0001");
		builder.append(getMac());
		builder.append("\u0001");
		builder.append(getAppkey());
		builder.append("\u0001");
		builder.append(getImei());
		builder.append("\u0001");
		builder.append(getProductname());
		builder.append("\u0001");
		builder.append(getProductdesc());
		builder.append("\u0001");
		builder.append(getMoney());
		builder.append("\u0001");
		builder.append(getOrderid());
		builder.append("\u0001");
		builder.append(getPaytype());
		builder.append("\u0001");
		builder.append(getAutopay());
		return builder.toString();
	}

}
