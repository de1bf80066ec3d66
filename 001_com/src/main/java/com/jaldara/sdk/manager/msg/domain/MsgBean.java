package com.jaldara.sdk.manager.msg.domain;

import java.io.Serializable;

/**
 * 一条消息（公告）：服务器回复数组中的一项
 */
public class MsgBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String subtitle;
	private String url;
	private String notice_type;//1活动 2更新 3系统
	private String ctime;//秒
	private String msgCenter;//消息中心；公告栏消息没有

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNotice_type() {
		return notice_type;
	}

	public void setNotice_type(String notice_type) {
		this.notice_type = notice_type;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getMsgCenter() {
		return msgCenter;
	}

	public void setMsgCenter(String msgCenter) {
		this.msgCenter = msgCenter;
	}
}
