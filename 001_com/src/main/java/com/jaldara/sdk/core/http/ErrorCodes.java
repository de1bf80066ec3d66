/*
 * Holds the error-code strings that InitRequest compares with the response header code, the body's
 * code or errorcode field, and the HTTP status. The fields are mutable statics rather than
 * constants, so any reassignment changes every later comparison.
 */
package com.jaldara.sdk.core.http;

/**
 * ErrorCodes is a constant class which represents typical errors for network
 * communications.
 * 
 */
public class ErrorCodes {
	
	public static String CODE_ERROR_A = "";
	
	public static String CODE_ERROR_B = "";
	public static String CODE_ERROR_C = "";
	
	public static String CODE_NEG_1000 = "-1000";
	public static String CODE_NEG_1001 = "-1001";
	
	/**
	 * InitRequest groups 2011, 113 and 2010 with CODE_TOKEN_INVALID, and that group re-initialises
	 * the account.
	 */
	public static String CODE_2011 = "2011";
	public static String CODE_113 = "113";
	public static String CODE_2010 = "2010";
	public static String CODE_NEG_100 = "-100";
	public static String CODE_NEG_1002 = "-1002";
	public static String CODE_LOGIN_EXPIRED = "";
	public static String CODE_NEG_998 = "-998";
	public static String CODE_TOKEN_INVALID = "";
	public static String CODE_NEG_999 = "-999";
	public static String CODE_NEG_996 = "-996";
	public static String CODE_NEG_986 ="-986";
	
	public static String CODE_106 ="106";
	public static String CODE_104 ="104";
}
