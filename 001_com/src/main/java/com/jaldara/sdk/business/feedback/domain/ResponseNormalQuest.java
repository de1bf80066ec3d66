package com.jaldara.sdk.business.feedback.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题请求的返回：data 按 账号、充值、其他 的顺序给出问题分类
 */
public class ResponseNormalQuest implements Serializable {
	private int code;
	private String msg;
	private List<AdapterItemNormalQuestType> data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<AdapterItemNormalQuestType> getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(List<AdapterItemNormalQuestType> data) {
		this.data = data;
	}
}
