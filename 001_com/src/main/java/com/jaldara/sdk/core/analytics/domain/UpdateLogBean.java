package com.jaldara.sdk.core.analytics.domain;

public class UpdateLogBean extends LogBean {
	
	//Last version code
	private int lastVersion;
	private int currentVersion;
	//Update Time
	private String updateTime;
	
	public int getCurrentVersion() {
		return currentVersion;
	}
	public int getLastVersion() {
		return lastVersion;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}
	public void setLastVersion(int lastVersion) {
		this.lastVersion = lastVersion;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public UpdateLogBean(String number) {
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
		builder.append(getLastVersion());
		builder.append("\u0001");
		builder.append(getCurrentVersion());
		builder.append("\u0001");
		builder.append(getUpdateTime());
		return builder.toString();
	}

}
