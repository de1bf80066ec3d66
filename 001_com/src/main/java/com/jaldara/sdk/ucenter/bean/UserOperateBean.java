/*
 * Plain holder pairing an int image value with a name string, filled by the constructor and
 * changed only through its setters.
 */
package com.jaldara.sdk.ucenter.bean;

public class UserOperateBean {

	private int operateImage;
	private String operateName;
	public int getOperateImage() {
		return operateImage;
	}
	public void setOperateImage(int operateImage) {
		this.operateImage = operateImage;
	}
	public String getOperateName() {
		return operateName;
	}
	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}
	public UserOperateBean(int operateImage, String operateName) {
		this.operateImage = operateImage;
		this.operateName = operateName;
	}
	
	
}
