/*
 * Holds the two endpoint addresses, each passed through ApiUrls.onHost, and the parameter names
 * shared by the balance query and the card payment request.
 */
package com.jaldara.sdk.pay.module.cardpay;

import com.jaldara.sdk.core.http.ApiUrls;

public class CardPayConstants {
	public static final String YEEPAY_CARD_URL = ApiUrls.onHost("https://sdk.cardpay.example/pay/yeepay_card/req.php");

	/**
	 * Used by BalanceCardQuery.serverQuery to fetch the user's cards.
	 */
	public static final String CHECK_BLANCE = ApiUrls.onHost("https://sdk.cardpay.example/pay/yeepay_card/check_balance.php");

	/**
	 * The keys below are the exact names the server reads, so renaming a value changes the
	 * request.
	 */
	public static final String ORDERID = "orderid";
	
	public static final String AMOUNT = "amount";
	
	public static final String PRODUCTNAME = "productname";

	public static final String PRODUCTDESC = "productdesc";
	
	public static final String PRODUCTID = "productid";

	public static final String FRPID = "frpid";
	
	public static final String CARDAMT = "cardamt";
	
	public static final String CARDNO = "cardno";
	
	public static final String CARDPWD = "cardpwd";
	
	public static final String UID = "uid";
	
	public static final String APPKEY = "appkey";
	
	public static final String EXTERN = "extern";
	
	public static final String USERNAME = "username";
	
	public static final String PAYTYPE = "paytype";
}
