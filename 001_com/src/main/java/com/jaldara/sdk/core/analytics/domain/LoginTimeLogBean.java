package com.jaldara.sdk.core.analytics.domain;

/**
 * 登录耗时日志：公共字段之后追加开始/结束时间、耗时、包名、用户名、tuid
 */
public class LoginTimeLogBean extends InitLogBean {
	private String startTime;
	private String endTime;
	private String difftime;
	private String packageName;
	private String userName;
	private String tuid;

	public LoginTimeLogBean(String number) {
		super(number);
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setDifftime(String difftime) {
		this.difftime = difftime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setTuid(String tuid) {
		this.tuid = tuid;
	}

	@Override
	public String toString() {
		return super.toString() + "\u0001" + startTime + "\u0001" + endTime + "\u0001" + difftime
				+ "\u0001" + packageName + "\u0001" + userName + "\u0001" + tuid;
	}
}
