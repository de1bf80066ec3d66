/*
 * Order record passed to the remote service as a Parcelable. It holds product id, name and
 * description, account name, order id, three doubles (money, price, account) and an extern string.
 * writeToParcel and the Parcel constructor form a pair: both must handle the five strings, then
 * money, price, account, then extern, in exactly that order.
 */
package com.jaldara.sdk.service;

import android.os.Parcel;
import android.os.Parcelable;

public class MzwOrder implements Parcelable {

	
	private String productId;
	private String productName;
	private String productDesc;
	private String accountName;
	private String orderId;
	private double money;
	private double account;
	
	private double price;
	private String extern; 

	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(productDesc);
		dest.writeString(accountName);
		dest.writeString(orderId);
		// Price goes out before account even though account is declared first; the Parcel
		// constructor reads them in this same order.
		dest.writeDouble(money);
		dest.writeDouble(price);
		dest.writeDouble(account);
		
		dest.writeString(extern);
		
		
	}
	
	public String getProductid() {
		return productId;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setProductid(String productId) {
		this.productId = productId;
	}

	public String getProductname() {
		return productName;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductname(String productName) {
		this.productName = productName;
	}

	public String getProductdesc() {
		return productDesc;
	}

	public void setProductdesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getAccountname() {
		return accountName;
	}

	public void setAccountname(String accountName) {
		this.accountName = accountName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	public String getOrderid() {
		return orderId;
	}

	public void setOrderid(String orderId) {
		this.orderId = orderId;
	}

	public double getMoney() {
		return money;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}	

	public String getExtern() {
		return extern;
	}

	public double getPrice() {
		return price;
	}

	public double getAccount() {
		return account;
	}

	public void setAccount(double account) {
		this.account = account;
	}

	/**
	 * Android looks up a public static field named CREATOR to rebuild parcels; the service stub
	 * calls it when decoding a pay transaction.
	 */
	public static final Parcelable.Creator<MzwOrder> CREATOR = new MzwOrderCreator();
	public MzwOrder(){}
	
	/**
	 * Reads must follow the writeToParcel order exactly. Swapping price and account here would
	 * exchange their values silently, since both are plain doubles.
	 */
	public MzwOrder(Parcel in) {
		productId = in.readString();
		productName = in.readString();
		productDesc = in.readString();
		accountName = in.readString();
		orderId = in.readString();
		money = in.readDouble();
		price = in.readDouble();
		account = in.readDouble();
		extern = in.readString();
	}

	@Override
	public String toString() {
		// Price and account are not included in this text.
		return "MzwOrder [productid=" + productId + ", productname="
				+ productName + ", productdesc=" + productDesc
				+ ", accountname=" + accountName + ", orderid=" + orderId
				+ ", money=" + money + ", extern=" + extern + "]";
	}

}
