package com.jaldara.sdk.domain;

import com.jaldara.libs.base.datainterface.BaseResponseResult;

/**
 * 带文本msg的服务器回复
 */
public class SDKResultText extends BaseResponseResult {
	private String msg;

	public String getMsg() {
		return msg;
	}
}
