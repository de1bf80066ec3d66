package com.jaldara.sdk.manager.msg.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 放入Bundle的消息列表（"msg_list"）
 */
public class MsgBeanData implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<MsgBean> msgBeans;

	public List<MsgBean> getMsgBeans() {
		return msgBeans;
	}

	public void setMsgBeans(List<MsgBean> msgBeans) {
		this.msgBeans = msgBeans;
	}
}
