/*
 * Plain data holder for one reply to a feedback entry: who replied, the text, the time and a read
 * flag, all as strings. Values pass through the setters and getters without checks, so null or
 * empty input stays as given.
 */
package com.jaldara.sdk.business.feedback.domain;

/**
 * <p>
 * 意见反馈的回复信息
 * </p>
 */
public class AdapterItemFeedBackReply {
	/**回复客服的id*/
	private String adminid;
	/**客服的名称*/
	private String adminname;
	/**
	 * Kept apart from replyid; the class neither links nor compares the two.
	 */
	private String id;
	/**意见反馈的回复信息阅读状态*/
	private String ifread;
	/**意见反馈的回复信息内容*/
	private String reply_content;
	/**客服的回复时间*/
	private String reply_time;
	private String replyid;
	
	public String getAdminid() {
		return adminid;
	}
	public String getAdminname() {
		return adminname;
	}
	public String getId() {
		return id;
	}
	/**
	 * The read state is a string rather than a boolean, so callers must compare its text
	 * themselves.
	 */
	public String getIfread() {
		return ifread;
	}
	public String getReply_content() {
		return reply_content;
	}
	public String getReply_time() {
		return reply_time;
	}
	public String getReplyid() {
		return replyid;
	}
	public void setAdminid(String adminid) {
		this.adminid = adminid;
	}
	public void setAdminname(String adminname) {
		this.adminname = adminname;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIfread(String ifread) {
		this.ifread = ifread;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}
	public void setReplyid(String replyid) {
		this.replyid = replyid;
	}

}
