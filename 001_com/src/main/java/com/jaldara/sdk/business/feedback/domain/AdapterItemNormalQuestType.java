/*
 * Groups common questions under one title; the list of AdapterItemNormalQuest entries is returned
 * as the same instance that was set, in its original order.
 */
package com.jaldara.sdk.business.feedback.domain;

import java.util.List;

public class AdapterItemNormalQuestType {
	private List<AdapterItemNormalQuest> questions;
	private String title;
	public List<AdapterItemNormalQuest> getQuestions() {
		return questions;
	}
	public String getTitle() {
		return title;
	}
	public void setQuestions(List<AdapterItemNormalQuest> questions) {
		this.questions = questions;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
