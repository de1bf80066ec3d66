/*
 * Flat record of one order's fields, all held as strings with plain getters and setters. Unlike
 * the other pay domain classes it does not implement Serializable. Accessor names keep the fields'
 * underscores, as in getOrder_no or setTrade_status, so renaming a field to camelCase also renames
 * its accessors.
 */
package com.jaldara.sdk.manager.pay.domain;

public class OrderItem {
	
	private String appkey;
	private String channel;
	private String cps;
	private String deviceid;
	private String extern;
	/**
	 * Both fee fields (game_total_fee here and total_fee below) are strings, so any arithmetic or
	 * comparison needs parsing by the caller, and a blank or non-numeric value is stored without
	 * complaint.
	 */
	private String game_total_fee;
	private String id;
	private String ip;
	private String order_no;
	private String payment_type;
	private String productdesc;
	private String productid;
	private String subject;
	/**
	 * The time is kept as an unparsed string; no format is enforced here.
	 */
	private String time;
	private String total_fee;
	
	/**
	 * The trade status is free text; nothing here limits it to a set of values.
	 */
	private String trade_status;
	/**
	 * uid and username are stored independently; nothing keeps them consistent with each other.
	 */
	private String uid;
	private String username;
	
	public String getAppkey() {
		return appkey;
	}
	public String getChannel() {
		return channel;
	}
	public String getCps() {
		return cps;
	}
	public String getDeviceid() {
		return deviceid;
	}
	public String getExtern() {
		return extern;
	}
	public String getGame_total_fee() {
		return game_total_fee;
	}
	public String getId() {
		return id;
	}
	public String getIp() {
		return ip;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getPayment_type() {
		return payment_type;
	}
	public String getProductdesc() {
		return productdesc;
	}
	public String getProductid() {
		return productid;
	}
	public String getSubject() {
		return subject;
	}
	
	public String getTime() {
		return time;
	}
	public String getTotal_fee() {
		return total_fee;
	}
	public String getTrade_status() {
		return trade_status;
	}
	public String getUid() {
		return uid;
	}
	public String getUsername() {
		return username;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setCps(String cps) {
		this.cps = cps;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	public void setExtern(String extern) {
		this.extern = extern;
	}
	public void setGame_total_fee(String game_total_fee) {
		this.game_total_fee = game_total_fee;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}
	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}
	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	
}
