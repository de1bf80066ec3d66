package com.jaldara.sdk.business.pay.domain;

import java.io.Serializable;

/**
 * 支付方式菜单项
 */
public class AdapterItemPayType implements Serializable {

	private String id;
	private String name;
	/** 图标 */
	private int icon;
	/** 标题图标 */
	private int titleIcon;
	/** 角标提示 */
	private String tips = "";
	/** 1 显示 */
	private int show;
	/** 1 可用于充值游戏币 */
	private int gold;
	/** 排序，越大越靠前 */
	private int level;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public int getTitleIcon() {
		return titleIcon;
	}
	public void setTitleIcon(int titleIcon) {
		this.titleIcon = titleIcon;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public int getShow() {
		return show;
	}
	public void setShow(int show) {
		this.show = show;
	}
	public int getGold() {
		return gold;
	}
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
}
