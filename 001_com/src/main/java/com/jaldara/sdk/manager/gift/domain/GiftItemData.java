package com.jaldara.sdk.manager.gift.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Put into a Bundle under "gift_list"; every field must stay serializable.
 */
public class GiftItemData implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * May be null when the response lacks the list; GiftUtils checks for that.
	 */
	private List<GiftInfo> gift;//礼包列表
	
	private int total;//礼包总数
	private String icon;//游戏图标
	/**
	 * @return the gift
	 */
	public List<GiftInfo> getGift() {
		return gift;
	}
	/**
	 * @return the total
	 */
	public int getTotal() {
		return total;
	}
	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}
	/**
	 * @param gift the gift to set
	 */
	public void setGift(List<GiftInfo> gift) {
		this.gift = gift;
	}
	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	/**
	 * @param total the total to set
	 */
	public void setTotal(int total) {
		this.total = total;
	}
	
	
}
