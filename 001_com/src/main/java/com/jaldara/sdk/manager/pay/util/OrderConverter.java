/*
 * Static helpers that copy the same eight order fields: account, money, accountName, extern,
 * orderId, productDesc, productId and productName. fillBundle writes them under fixed lowercase
 * keys that fromBundle reads back, so the two must keep identical key strings. A field added to
 * Order has to be added to all four methods by hand.
 */
package com.jaldara.sdk.manager.pay.util;

import android.os.Bundle;

import com.jaldara.sdk.service.MzwOrder;
import com.jaldara.sdk.service.Order;

/*
 * Converts orders between Order, MzwOrder and Bundle.
 */
public class OrderConverter {

	/**
	 * Copies field by field into a new MzwOrder; a null argument throws NullPointerException on
	 * the first getter.
	 */
	public static MzwOrder toMzwOrder(Order o) {
	    MzwOrder orderx = new MzwOrder();
	    orderx.setAccount(o.getAccount());
	    orderx.setMoney(o.getMoney());
	    orderx.setAccountName(o.getAccountName());
	    orderx.setExtern(o.getExtern());
	    orderx.setOrderId(o.getOrderId());
	    orderx.setProductDesc(o.getProductDesc());
	    orderx.setProductId(o.getProductId());
	    orderx.setProductName(o.getProductName());
	    return orderx;
    }
	
	/**
	 * Reads the keys written by fillBundle. A missing double key yields 0.0 and a missing string
	 * key yields null, so a bundle that was never filled gives an order with zero amounts rather
	 * than an error.
	 */
	public static Order fromBundle(Bundle bundle) {
	    Order ord = new Order();
		ord.setAccount(bundle.getDouble("account"));
		ord.setMoney(bundle.getDouble("money"));
		ord.setAccountName(bundle.getString("accountname"));
		ord.setExtern(bundle.getString("extern"));
		ord.setOrderId(bundle.getString("orderid"));
		ord.setProductDesc(bundle.getString("productdesc"));
		ord.setProductId(bundle.getString("productid"));
		ord.setProductName(bundle.getString("productname"));
		return ord;
    }
	
	/**
	 * Mirror of toMzwOrder; the two must list the same fields or a round trip drops data.
	 */
	public static Order toOrder(MzwOrder orderx) {
	    Order o = new Order();
	    o.setAccount(orderx.getAccount());
	    o.setMoney(orderx.getMoney());
	    o.setAccountName(orderx.getAccountName());
	    o.setExtern(orderx.getExtern());
	    o.setOrderId(orderx.getOrderId());
	    o.setProductDesc(orderx.getProductDesc());
	    o.setProductId(orderx.getProductId());
	    o.setProductName(orderx.getProductName());
	   
	    return o;
    }
	
	
	/**
	 * Writes into the caller's bundle, overwriting any existing values under these eight keys;
	 * account and money are stored as doubles, the rest as strings.
	 */
	public static void fillBundle(Order ord, Bundle bundle) {
		bundle.putString("accountname", ord.getAccountName());
		bundle.putString("extern", ord.getExtern());
		bundle.putString("orderid", ord.getOrderId());
		bundle.putString("productdesc", ord.getProductDesc());
		bundle.putString("productid", ord.getProductId());
		bundle.putString("productname", ord.getProductName());
		bundle.putDouble("account", ord.getAccount());
		bundle.putDouble("money", ord.getMoney());
	}
}
