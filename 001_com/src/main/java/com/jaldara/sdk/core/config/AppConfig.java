package com.jaldara.sdk.core.config;

import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.service.IMzwExitGameCallBack;
import com.jaldara.sdk.service.IMzwLoginCallBack;
import com.jaldara.sdk.service.IMzwPayCallBack;
import com.jaldara.sdk.service.IMzwPostGiftCodeCallBack;
import com.jaldara.sdk.service.IMzwStaPayCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK运行时的配置与状态：服务器地址、游戏回调、初始化结果、悬浮窗与红点标记。
 */
public class AppConfig {

	// 服务器地址，都在ApiUrls.baseUrl之下
	public static final String accountUrl = ApiUrls.userUrl;
	public static final String apiUrl = ApiUrls.userUrl;
	public static final String altApiUrl = ApiUrls.userUrl;
	public static final String UCENTER_URL = ApiUrls.userUrl;
	public static final String PHONE_URL = ApiUrls.userUrl;
	public static final String USER_URL = ApiUrls.userUrl;
	public static final String SECURITY_URL = ApiUrls.userUrl;
	public static final String configUrl = ApiUrls.userUrl;
	public static final String LOGIN_INFO_URL = ApiUrls.baseUrl + "/icon_config.php";
	public static final String SERVER_URL = ApiUrls.payUrl;
	public static final String giftUrl = ApiUrls.getGiftUrl;
	public static final String msgUrl = ApiUrls.userActionUrl;
	public static final String signUrl = ApiUrls.baseUrl + "/user/views/helpchannel.php";
	public static final String helpUrl = signUrl;
	public static final String FEEDBACK_URL = ApiUrls.baseUrl + "/feedback/feedback.php";
	public static final String MY_FEEDLIST_URL = ApiUrls.baseUrl + "/feedback/myfeedlist.php";
	public static final String NORMAL_QUEST_URL = ApiUrls.baseUrl + "/feedback/normalquest.php";
	public static String website;

	// 游戏传入的回调
	public static IMzwLoginCallBack loginCallback;
	public static IMzwPayCallBack payCallback;
	public static IMzwStaPayCallBack staPayCallback;
	public static IMzwPostGiftCodeCallBack giftCodeCallback;
	public static IMzwExitGameCallBack exitGameCallback;

	// 初始化结果
	public static int initMode;
	public static int needBind;
	public static int isAuth;
	public static List<Integer> payChannel;
	public static List<Integer> activeTypes = new ArrayList<Integer>();
	public static List<Integer> callbackFlags;
	public static int updateVid;
	public static String updatePath;
	public static String updatePackageName;
	public static int updateFileSize;

	// 悬浮窗菜单（图标编号）与个人中心标签
	public static List<Integer> menuItems;
	public static List<Integer> floatTabs;

	// 状态标记
	public static boolean sdkReady;
	public static boolean loggedIn;
	public static boolean loginCancelled;
	public static boolean payFlag;
	public static boolean payLocked;
	public static boolean floatWindowVisible;
	public static boolean floatWindowEnabled = true;
	public static boolean hasNewMsg;
	public static boolean hasNewBonus;
	public static boolean hasNewGift;
	public static boolean showBadgeB;
	public static boolean showBadgeC;
	public static boolean showBadgeD;
}
