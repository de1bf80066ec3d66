/*
 * Serializable wrapper around a single IconImgInfo, held in the field icon_6.
 */
package com.jaldara.sdk.manager.ucenter.domain;

import java.io.Serializable;

public class IconImgInfoResponse implements Serializable {

	public IconImgInfo getIcon_6() {
		return icon_6;
	}

	public void setIcon_6(IconImgInfo icon_6) {
		this.icon_6 = icon_6;
	}

	private IconImgInfo icon_6 ;
}
