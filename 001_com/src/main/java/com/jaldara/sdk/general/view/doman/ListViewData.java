package com.jaldara.sdk.general.view.doman;

/**
 * 列表菜单的一项: 类型, 图标, 标题, 副标题
 */
public class ListViewData {
	private int type;
	private int iconRes;
	private String title;
	private String subtitle;

	public ListViewData(int type, int iconRes, String title, String subtitle) {
		this.type = type;
		this.iconRes = iconRes;
		this.title = title;
		this.subtitle = subtitle;
	}

	public int getType() {
		return type;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
