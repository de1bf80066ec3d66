/*
 * Plain data holder for one feedback entry in a list: question, answer, icon path, state, date,
 * content and id as strings, plus its replies. Every value goes in and out through paired setters
 * and getters with no checks or conversion, so null and empty strings pass through unchanged.
 */
package com.jaldara.sdk.business.feedback.domain;

import java.util.List;

public class AdapterItemFeedBack {
	private String content;
	private String date;
	/**意见反馈的回复信息*/
	private String feedBackAnswer;
	/**意见反馈的图标路径*/
	private String feedBackIcon;
	/**意见反馈的标题信息*/
	private String feedBackQuestion;
	/**意见反馈的状态信息*/
	private String feedBackState;
	private String id;
	/**
	 * Replies in the order the caller supplied them; getReply returns this same list instance, so
	 * changes made through it also change this item.
	 */
	private List<AdapterItemFeedBackReply> reply;
	/**意见反馈的回复次数*/
	private String replycount;
	public String getContent() {
		return content;
	}
	public String getDate() {
		return date;
	}
	public String getFeedBackAnswer() {
		return feedBackAnswer;
	}
	public String getFeedBackIcon() {
		return feedBackIcon;
	}
	public String getFeedBackQuestion() {
		return feedBackQuestion;
	}
	public String getFeedBackState() {
		return feedBackState;
	}
	public String getId() {
		return id;
	}
	public List<AdapterItemFeedBackReply> getReply() {
		return reply;
	}
	public String getReplycount() {
		return replycount;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFeedBackAnswer(String feedBackAnswer) {
		this.feedBackAnswer = feedBackAnswer;
	}
	public void setFeedBackIcon(String feedBackIcon) {
		this.feedBackIcon = feedBackIcon;
	}
	public void setFeedBackQuestion(String feedBackQuestion) {
		this.feedBackQuestion = feedBackQuestion;
	}
	public void setFeedBackState(String feedBackState) {
		this.feedBackState = feedBackState;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setReply(List<AdapterItemFeedBackReply> reply) {
		this.reply = reply;
	}
	/**
	 * Stored as given and never derived from the reply list, so this count and that list's size
	 * can differ unless the caller keeps them in step.
	 */
	public void setReplycount(String replycount) {
		this.replycount = replycount;
	}
	
}
