package com.jaldara.sdk.manager.ucenter.domain;

import java.io.Serializable;

/**
 * 联运图标：图片地址与名称
 */
public class IconImgInfo implements Serializable {

	private String img_url;
	private String name;

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
