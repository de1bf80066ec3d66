package com.jaldara.sdk.manager.ucenter.domain;

import java.io.Serializable;

/**
 * 密保问题：编号与问题内容
 */
public class BindPqListItemData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String key;
	private String value;

	public BindPqListItemData(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
