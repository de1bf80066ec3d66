/*
 * Parses a semicolon-separated result string into the result, memo and resultStatus fields inside
 * the constructor; after that the getters and setters only hold the values.
 */
package com.jaldara.sdk.business.pay.domain;

import android.text.TextUtils;

public class BeanAliPayResult {
	private String result;
	private String memo;
	private String resultStatus;
	
	public BeanAliPayResult(String str) {
		super();
		// A null or empty string leaves all three fields null.
		if (!TextUtils.isEmpty(str)) {
			String[] strings = str.split(";");
			for (String string : strings) {
				if (string.startsWith("resultStatus")) {
					resultStatus = this.getValue(string, "resultStatus");
				}
				if (string.startsWith("result")) {
					result = this.getValue(string, "result");
				}
				if (string.startsWith("memo")) {
					memo = this.getValue(string, "memo");
				}
			}
		}
	}
	
	/**
	 * Returns the text between key={ and the last closing brace in the segment, so memo={ok} gives
	 * ok.
	 */
	private String getValue(String str,String key) {
		String keyString = key + "={";
		int start = str.indexOf(keyString);
		return str.substring(start+keyString.length(), str.lastIndexOf("}"));
	}


	public String getMemo() {
		return memo;
	}
	public String getResult() {
		return result;
	}
	public String getResultStatus() {
		return resultStatus;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

}
