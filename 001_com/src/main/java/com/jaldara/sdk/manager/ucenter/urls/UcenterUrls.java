/*
 * Endpoint URL constants for user-center requests. Each is fixed at class initialization by
 * appending a path to ApiUrls.baseUrl.
 */
package com.jaldara.sdk.manager.ucenter.urls;

import com.jaldara.sdk.core.http.ApiUrls;

public class UcenterUrls {

	/**
	 * 帮助中心地址
	 */
	public static final String HELP_CHANNEL_URL = ApiUrls.baseUrl + "/user/views/helpchannel.php";

	public static final String ICON_CONFIG_URL = ApiUrls.baseUrl + "/icon_config.php";
	
	public static final String USER_INDEX_URL = ApiUrls.baseUrl + "/user/index.php";

	/**
	 * Same path as USER_INDEX_URL, so both constants hold equal strings.
	 */
	public static final String USER_INDEX_ALT_URL = ApiUrls.baseUrl + "/user/index.php";
	
	public static final String USER_ACTION_URL = ApiUrls.baseUrl + "/user/action.php";
}
