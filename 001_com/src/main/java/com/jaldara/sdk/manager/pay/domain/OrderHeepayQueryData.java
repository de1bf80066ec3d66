/*
 * Carries the result of an order payment query, with integer errorcode and success at the top
 * level and the order details nested in DataBean. It has plain getters and setters only, so unset
 * ints stay 0 and data stays null until assigned.
 */
package com.jaldara.sdk.manager.pay.domain;

public class OrderHeepayQueryData {
	
	private DataBean data;
	private int  errorcode;
	private int  success;
	
	
	public DataBean getData() {
		return data;
	}
	public int getErrorcode() {
		return errorcode;
	}
	public int getSuccess() {
		return success;
	}
	public void setData(DataBean data) {
		this.data = data;
	}
	public void setErrorcode(int errorcode) {
		this.errorcode = errorcode;
	}
	public void setSuccess(int success) {
		this.success = success;
	}
	
	
	/**
	 * Order details: the orderid string plus payed and uid as ints, each 0 until its setter is
	 * called.
	 */
	public static class DataBean {
		
		private String orderid;
		private int    payed;
		private int    uid;
		
		
		public String getOrderid() {
			return orderid;
		}
		public int getPayed() {
			return payed;
		}
		public int getUid() {
			return uid;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		public void setPayed(int payed) {
			this.payed = payed;
		}
		public void setUid(int uid) {
			this.uid = uid;
		}
		
	}

}
