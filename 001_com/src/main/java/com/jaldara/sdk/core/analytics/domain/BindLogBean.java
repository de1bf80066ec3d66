package com.jaldara.sdk.core.analytics.domain;

public class BindLogBean extends LogBean {

	private int autogetphonenum;
	private int autoreadmessage;
	private String phonenum;
	public BindLogBean(String number) {
		super(number);
	}
	
	public int getAutogetphonenum() {
		return autogetphonenum;
	}
	public int getAutoreadmessage() {
		return autoreadmessage;
	}
	public String getPhonenum() {
		return phonenum;
	}
	public void setAutogetphonenum(int autogetphonenum) {
		this.autogetphonenum = autogetphonenum;
	}
	public void setAutoreadmessage(int autoreadmessage) {
		this.autoreadmessage = autoreadmessage;
	}
	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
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
		builder.append(getAutogetphonenum());
		builder.append("\u0001");
		builder.append(getAutoreadmessage());
		builder.append("\u0001");
		builder.append(getPhonenum());
		return builder.toString();
	}
}
