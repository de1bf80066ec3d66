package com.jaldara.libs.function.analytics.domain;

/**
 * 统计日志: number为事件编号(如SDK200000).
 */
public class LogBean {
	private String number;

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}
}
