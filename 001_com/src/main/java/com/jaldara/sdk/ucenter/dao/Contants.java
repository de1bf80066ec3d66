package com.jaldara.sdk.ucenter.dao;

import com.jaldara.sdk.core.http.ApiUrls;

/**
 * User Center中的主要常量参数.
 * @filename:com.jaldara.sdk.ucenter.dao.Contants.java
 */
public class Contants {
	
	/**
	 * 请求的UCenter接口.
	 */
	public static final String UCENTER_URL = ApiUrls.userUrl;
}
