/*
 * Mutable holder pairing a channel name with two int values, an icon and a key; until the setters
 * run, the name is null and both ints are 0.
 */
package com.jaldara.sdk.business.pay.domain;

/**
 * 支付渠道
 *
 */
public class PayChannel {
	/**
	 * 渠道名称
	 */
	private String mName;
	/**
	 * 图标
	 */
	private int mIcon;
	/**
	 * 渠道标记
	 */
	private int mKey;
	
	public int getIcon() {
		return mIcon;
	}
	public int getKey() {
		return mKey;
	}
	public String getName() {
		return mName;
	}
	public void setIcon(int icon) {
		this.mIcon = icon;
	}
	public void setKey(int key) {
		this.mKey = key;
	}
	public void setName(String name) {
		this.mName = name;
	}
}
