package com.jaldara.sdk.manager.account.domain;

import java.io.Serializable;

/**
 * 本地保存的账号记录（账号列表、自动登录）
 */
public class UserData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userName;
	private String pwd;
	private String phone;
	private String email;
	private String openid;
	private int fromId;
	private String iconpath;
	private long time;
	private boolean oldversion;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public int getFromId() {
		return fromId;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public String getIconpath() {
		return iconpath;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isOldversion() {
		return oldversion;
	}

	public void setOldversion(boolean oldversion) {
		this.oldversion = oldversion;
	}

	/** 由登录返回的用户生成账号记录 */
	public void initWithUser(User user) {
		userName = user.getUsername();
		pwd = user.getPwd();
		phone = user.getPhonenumber();
		email = user.getMail();
		iconpath = user.getIconpath();
		time = user.getLogintime();
	}
}
