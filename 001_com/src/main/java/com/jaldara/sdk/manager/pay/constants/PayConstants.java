/*
 * String constants for the pay module, in two groups: uppercase values ending in _TYPE, each
 * paired with a *_TYPE field name, and short lowercase keys such as "money", "tn" or "cards". The
 * fields are static but not final, so assigning one anywhere changes the value every reader of the
 * class sees.
 */
package com.jaldara.sdk.manager.pay.constants;

public class PayConstants {
	public static String GET_ACCOUNT_TYPE = "PAY_GETACCOUNT_TYPE";
	public static String BOUND = "bound";
	public static String MONEY = "money";
	public static String ACCOUNT_DOUBLE = "account_double";
	public static String ACCOUNT_STRING = "account_string";

	public static String KEY = "key";

	public static String TOWA_URL_TYPE = "PAY_TOWAPURL_TYPE";
	
	public static String PAY_TYPES_TYPE = "PAY_PAYTYPES_TYPE";
	public static String PAYTYPES="paytypes";
	
	public static String CARDS_TYPE = "PAY_CARDS_TYPE";
	public static String CARDS = "cards";
	
	public static String PAY_REQUEST_TYPE = "PAY_PAYREQUEST_TYPE";
	public static String TN = "tn";
	public static String SIGN = "sign";
	
	public static String CARD_PAY_REQUEST_TYPE = "PAY_CARDPAYREQUEST_TYPE";
	public static String BIND_CARD_PAY_REQUEST_TYPE = "PAY_BINDCARDPAYREQUEST_TYPE";
	public static String SEND_VERIFY_CODE_TYPE = "PAY_SENDVERIFYCODE_TYPE";
	
	public static String PAY_RECORDS_TYPE = "PAY_PAYRECORDS_TYPE";
	public static String PAYRECORDS = "payrecords";
	
	public static String PAY_BOUNDS_TYPE = "PAY_PAYBOUNDS_TYPE";
	public static String PAYBOUNDS = "paybounds";
	
	public static String CHECK_GIFT_TYPE = "PAY_CHECKGIFT_TYPE";
	
	public static String CHECKGIFT = "checkgift";
	public static String GIFT_URL = "gifturl";
	
	public static String SEND_GIFT_TYPE = "PAY_SENDGIFT_TYPE";
	
	
	public static String SENDGIFT = "sendgift";
	public static String GIFT_BONUS = "giftbonus";
	
	
	public static String GET_ORDER_MONEY_TYPE = "PAY_GETORDERMONEY_TYPE";
	
	public static String ORDER_MONEY = "ordermoney";
	public static String ORDER_TEXT = "ordertext";

	/**
	 * Flags are kept as the strings "1" and "0", not booleans, so they are compared as text.
	 */
	public static String TRUE_FLAG = "1";
	public static String FALSE_FLAG = "0";
	
	/**
	 * Fixed user-facing error message in Chinese; it is a plain constant and is not looked up from
	 * resources.
	 */
	public static String ERROR_TEXT="服务器异常，请重试！";
	
}
