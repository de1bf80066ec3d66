/*
 * Mutable holder for one card-payment item, with two int icon values, an id, an idfrp value and a
 * name; fields start as zero or null, and accessors store and return them unchecked.
 */
package com.jaldara.sdk.business.pay.domain;

public class AdapterItemCardPay {
	private int icon;
	private String id;
	private String idfrp;
	private String name;
	private int selectIcon;
	public int getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}
	public String getIdfrp() {
		return idfrp;
	}
	public String getName() {
		return name;
	}
	public int getSelectIcon() {
		return selectIcon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdfrp(String idfrp) {
		this.idfrp = idfrp;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSelectIcon(int selectIcon) {
		this.selectIcon = selectIcon;
	}
}
