/*
 * Holds one coupon or e-card record and is shared by both list adapters; card_type 1 marks an
 * e-card. It is a plain bean with no constructor logic, so unset fields keep the Java defaults:
 * null strings, false flags and 0.0 amounts. It implements Serializable, so a list of these
 * records can travel in a fragment's arguments bundle.
 */
package com.jaldara.sdk.business.ucenter.domain;

import java.io.Serializable;

/**
 * 用户的代金券列表
 */
public class AdapterItemBonus implements Serializable{

	/**用户id*/
	private String uid;
	/**该代金券的id，根据它来识别*/
	private String id;
	/**是否使用*/
	private boolean isUsed;
	/**过期时间*/
	private String etime;
	/**代金券名字*/
	private String card_name;
	/**创建日期*/
	private String createtime;
	/**最少消费*/
	private double card_lessspend;
	/**所属组*/
	private String appkey_group;
	/**订单号*/
	private String order_no;
	/**代金券类型，1代表点卡*/
	private int card_type;
	/**首次使用x元以上，0是不限制*/
	private String firstpay;
	/**数量*/
	private double amount;
	/**可以使用的项目APPkey,这张代金券可以在改APPKEY下使用抵扣*/
	private String appkey;
	/**起使时间*/
	private String stime;
	private String card_id;// 点卡发放之后(没有*(已经使用))由于此DO 是点卡与代金卷共用因此会为此字段设置此值,用处查询所在位置
	/**是否过期*/
	private boolean isExpire;  //是否过期
	/**剩余金额，如果代金券，等于数量，点卡有所不同   */
	private double amount_blance; 
	/**时间*/
	private String setime;  //帮助记忆过期时间
	/**
	 * Not read by the adapters shown; BonusListAdapter marks the selected row by comparing getId
	 * with its own selectedId.
	 */
	private boolean isSelected; //是否是项目中选择
	/**
	 * Separate from isUsed: BonusListAdapter greys a row on this flag or on isExpire, and never
	 * reads isUsed.
	 */
	private boolean hasUsed; 	//是否使用过，或者过期 
	
	public double getAmount() {
		return amount;
	}

	/**
	 * EcardListAdapter treats exactly 0.0 as an empty card, which is also the value of an item
	 * whose balance was never set.
	 */
	public double getAmount_blance() {
		return amount_blance;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppkey_group() {
		return appkey_group;
	}

	public String getCard_id() {
		return card_id;
	}

	public double getCard_lessspend() {
		return card_lessspend;
	}

	public String getCard_name() {
		return card_name;
	}

	public int getCard_type() {
		return card_type;
	}

	public String getCreatetime() {
		return createtime;
	}


	public String getEtime() {
		return etime;
	}

	public String getFirstpay() {
		return firstpay;
	}
	
	public String getId() {
		return id;
	}
	public String getOrder_no() {
		return order_no;
	}
	
	/**
	 * Both adapters show this value as the validity text; neither reads etime or stime.
	 */
	public String getSetime() {
		return setime;
	}

	public String getStime() {
		return stime;
	}
	
	public String getUid() {
		return uid;
	}

	/**
	 * Derived from card_type rather than stored; any value other than 1 counts as not an e-card.
	 */
	public boolean isEcard(){
		return card_type == 1 ; 
	}
	public boolean isExpire() {
		return isExpire;
	}
	
	public boolean isHasUsed() {
		return hasUsed;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	public boolean isUsed() {
		return isUsed;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmount_blance(double amount_blance) {
		this.amount_blance = amount_blance;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAppkey_group(String appkey_group) {
		this.appkey_group = appkey_group;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public void setCard_lessspend(double card_lessspend) {
		this.card_lessspend = card_lessspend;
	}

	public void setCard_name(String card_name) {
		this.card_name = card_name;
	}

	public void setCard_type(int card_type) {
		this.card_type = card_type;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	/**
	 * Setter for isExpire; like setSelected and setUsed, its name drops the "is" prefix.
	 */
	public void setExpire(boolean isExpire) {
		this.isExpire = isExpire;
	}

	public void setFirstpay(String firstpay) {
		this.firstpay = firstpay;
	}

	public void setHasUsed(boolean hasUsed) {
		this.hasUsed = hasUsed;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setSetime(String setime) {
		this.setime = setime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}
}
