/*
 * Collects shared constants: server endpoints for config, login, registration and user editing, a
 * payment result code, metadata and extra key names, and orientation codes.
 */
package com.jaldara.sdk.utils;

public class SDKConstants {

	public static final String PATH_CONFIG = "http://sdk.portal.example/init_config.php";

	public static final String PATH_LOGIN = "http://sdk.portal.example/oauth2/auth_login.php";

	public static final String PATH_LOGIN_NORMAL = "http://sdk.portal.example/oauth2/authorize.php";

	public static final String PATH_LOGIN_THIRDPARTY = "http://sdk.portal.example/oauth2/auth_open.php";

	public static final String PATH_REG = "http://sdk.portal.example/oauth2/auth_reg.php";

	public static final String PATH_USER_EDIT = "http://sdk.portal.example/oauth2/edituser.php";

	public static final int OPERATION_PAY_SUCCESS = 1;
	
	public static final String META_DEBUG = "DEBUG";

	public static final String META_APPKEY = "MZWAPPKEY";
	
	/**
	 * Extras are matched by these exact strings, so the sender and the receiver must share the
	 * constant.
	 */
	public static final String EXTRA_ORDER = "ORDER";

	public static final String EXTRA_OPERATION = "OPERATION";

	public static final String EXTRA_LOGIN_URL = "loginUrl";

	public static final String EXTRA_CALLBACK = "callback";

	/**
	 * Horizontal is 1 and vertical is 0, and any code that stores the raw ints depends on these
	 * values.
	 */
	public static final int ORIENTATION_HORIZONTAL = 1;

	public static final int ORIENTATION_VERTICAL = 0;

}
