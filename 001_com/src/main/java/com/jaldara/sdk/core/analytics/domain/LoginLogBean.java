package com.jaldara.sdk.core.analytics.domain;

public class LoginLogBean extends LogBean {
	private String session;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public LoginLogBean(String number) {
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
		builder.append(getSession());
		return builder.toString();
	}

}
