/*
 * Serializable record for one gift pack as parsed by fastjson from the gift-list reply, with a
 * plain getter and setter for each field and no checks of its own. GiftListCallback reads id and
 * userget from each entry to decide whether the new-gift flag is raised, and the GiftItemData
 * holding these entries is passed on through a Bundle.
 */
package com.jaldara.sdk.manager.gift.domain;

import java.io.Serializable;

public class GiftInfo implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id编号
	 */
	private int id ;
	/**
	 * app应用编号
	 */
	private int gid ;
	/**
	 * 礼包标题
	 */
	private String title ;
	/**
	 * 总个数
	 */
	private int totalcount ;
	/**
	 * 已领取个数
	 */
	private int getcount ;
	/**
	 * 是否用户领取
	 */
	private int userget ;
	/**
	 * 礼包描述
	 */
	private String desc ;
	/**
	 * 使用方法
	 */
	private String usemethod ;
	/**
	 * 礼包激活码
	 */
	private String code ;
	/**
	 * 开始时间
	 */
	private String stime ;
	/**
	 * 结束时间
	 */
	private String etime ;
	/**
	 * 领取期限
	 */
	private String vtime ;
	/**
	 * 生效期限
	 */
	private String ftime ;
	
	public String getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	public String getEtime() {
		return etime;
	}
	public String getFtime() {
		return ftime;
	}
	public int getGetcount() {
		return getcount;
	}
	public int getGid() {
		return gid;
	}
	/**
	 * GiftListCallback searches the stored click record for this id's decimal string.
	 */
	public int getId() {
		return id;
	}
	public String getStime() {
		return stime;
	}
	public String getTitle() {
		return title;
	}
	public int getTotalcount() {
		return totalcount;
	}
	public String getUsemethod() {
		return usemethod;
	}
	/**
	 * GiftListCallback treats 0 as not yet taken by this user; any other value counts as taken.
	 */
	public int getUserget() {
		return userget;
	}
	public String getVtime() {
		return vtime;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public void setFtime(String ftime) {
		this.ftime = ftime;
	}
	public void setGetcount(int getcount) {
		this.getcount = getcount;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setStime(String stime) {
		this.stime = stime;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}
	public void setUsemethod(String usemethod) {
		this.usemethod = usemethod;
	}
	public void setUserget(int userget) {
		this.userget = userget;
	}
	public void setVtime(String vtime) {
		this.vtime = vtime;
	}

}
