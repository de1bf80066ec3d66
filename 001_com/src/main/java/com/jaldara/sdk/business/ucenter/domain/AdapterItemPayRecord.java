/*
 * Holds one payment-history record as plain strings, with getters and setters only and no checks.
 * Every field is a String, including price, status and paytype, so callers compare them with
 * equals and must parse before doing arithmetic. Unlike AdapterItemBonus it is not Serializable,
 * so it cannot be put in a Bundle with putSerializable.
 */
package com.jaldara.sdk.business.ucenter.domain;

public class AdapterItemPayRecord {
	private String userid;// 用户id
	private String time;// 日期
	private String order_no;// 订单号
	/**
	 * Kept as text, so compare with "1".equals(status); a null status then simply does not match.
	 */
	private String status;// 0=失败，1=成功
	private String status_msg;// 状态说明
	private String productname;// 产品名称
	private String productdesc;// 产品描述
	private String price;// 金额
	/**
	 * The codes are strings such as "1" or "7", so a switch on them needs string cases.
	 */
	private String paytype;// 支付方式 1: 银联 2:支付宝 4: 移动 5:连通卡支付 6:内购 7:网银
	private String payname;// 支付方式名称
	private String game_total_fee ;
	private String gold ; //游戏币
	private String ecard ; //点卡
	private String bonus ; //代金券

	public String getBonus() {
		return bonus;
	}

	public String getEcard() {
		return ecard;
	}

	public String getGame_total_fee() {
		return game_total_fee;
	}

	public String getGold() {
		return gold;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getPayname() {
		return payname;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getPrice() {
		return price;
	}

	public String getProductdesc() {
		return productdesc;
	}

	public String getProductname() {
		return productname;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public String getTime() {
		return time;
	}

	public String getUserid() {
		return userid;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setEcard(String ecard) {
		this.ecard = ecard;
	}

	public void setGame_total_fee(String game_total_fee) {
		this.game_total_fee = game_total_fee;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Labels the output "UserPayRecordBean" and prints only seven of the fourteen fields, leaving
	 * out order_no, status_msg, payname, game_total_fee, gold, ecard and bonus; unset fields print
	 * as null.
	 */
	@Override
	public String toString() {
		return "UserPayRecordBean [userid=" + userid + ", time=" + time
				+ ", productname=" + productname + ", productdesc="
				+ productdesc + ", status=" + status + ", paytype=" + paytype
				+ ", price=" + price + "]";
	}
}
