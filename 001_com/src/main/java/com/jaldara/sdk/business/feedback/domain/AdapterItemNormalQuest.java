/*
 * Holds one common question as its ask text with a list of answer strings, kept and returned as
 * the same list instance that was set.
 */
package com.jaldara.sdk.business.feedback.domain;

import java.util.List;

public class AdapterItemNormalQuest {
	
	private List<String> answer;
	private String ask;
	public List<String> getAnswer() {
		return answer;
	}
	public String getAsk() {
		return ask;
	}
	public void setAnswer(List<String> answer) {
		this.answer = answer;
	}
	public void setAsk(String ask) {
		this.ask = ask;
	}
}
