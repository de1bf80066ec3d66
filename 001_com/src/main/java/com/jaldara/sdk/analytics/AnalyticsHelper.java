/*
 * Builds SDK analytics events and sends them through one Analyticer engine shared across the app.
 * start saves a start time and a new session id in MzwSaveSession and starts the engine; end stops
 * it. Each log method fills a typed bean with common device data from initLogBean, adds its own
 * fields and hands it to sendLog with a policy for that event. The start, end and log methods
 * catch Throwable and only print it, so their failures do not reach callers.
 */
package com.jaldara.sdk.analytics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.jaldara.libs.function.analytics.analyticer.Analyticer;
import com.jaldara.libs.function.analytics.analyticer.impl.MzwAnalytics;
import com.jaldara.libs.function.analytics.domain.AnalyticsPolicy;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.analytics.domain.BaseSDKLogBean;
import com.jaldara.sdk.analytics.domain.BindSDKLogBean;
import com.jaldara.sdk.analytics.domain.ClickSDKLogBean;
import com.jaldara.sdk.analytics.domain.ErrorSDKLogBean;
import com.jaldara.sdk.analytics.domain.LoginSDKLogBean;
import com.jaldara.sdk.analytics.domain.OnLineSDKLogBean;
import com.jaldara.sdk.analytics.domain.PaySDKLogBean;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.utils.PayUtils;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.util.UUID;

/**
 * 用来发送log日志
 * @Description [AnalyticsHelper]
 */
public class AnalyticsHelper {
	/**
	 * 界面用到的Activity
	 */
	private Context context;
	/**
	 * Log发送策略
	 */
	private AnalyticsPolicy policy;
	/**
	 * 统计引擎
	 */
    private Analyticer engine;
    /**
     * 保证一个APP里面只有一个实例
     */
    private static AnalyticsHelper INSTANCE;

	/**
	 * The tag array lists the six event tags the log methods below use. If engine creation throws,
	 * engine stays null, and later engine calls throw inside their own catches.
	 */
	private AnalyticsHelper(Context context) {
		this.context = context;
		try {

			policy = AnalyticsPolicy.BATCH_LAUNCH_STOP;
			engine = MzwAnalytics.getInstance( "http://stats.example/tongji.php" , context.getPackageName() ,
					new String[]{"SDK200000", "SDK204000", "SDK205000", "SDK203000", "SDK202000", "SDK201000"});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
    /**
     * 判断实例是否存在，如果存在，就返回实例，不存在就创建一个新的实例
     * @param context
     */
    public synchronized static AnalyticsHelper getInstance(Context context) {
        // Only the first call's Context is kept; later calls return the same helper and ignore
        // their argument.
        if (INSTANCE == null) {
            INSTANCE = new AnalyticsHelper(context);
        }
        return INSTANCE;
    }
	
	public void start(){
		try {
			// getInstance must run first because it binds the preferences that the two save calls
			// write to.
			MzwSaveSession.getInstance(context);
			// baseLog subtracts this saved time from the current time to get usetime.
			MzwSaveSession.saveTimer(System.currentTimeMillis());
			MzwSaveSession.saveSession(UUID.randomUUID().toString());
			/*执行这一句就会发送log了，注释这一句就不会发送log了*/
			engine.start(context,policy);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void end(){
		try {
			engine.end(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void initLogBean(Context context, OnLineSDKLogBean bean) throws Throwable{
		final String devicetag = SystemInfoUtils.getUniqueId(context) ;
        final String sdkversion = getSDKVersion(context) + "" ;
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        
        // Uid falls back to "" when no user id is set.
        bean.setUid(MzwSDKUtils.getMzwUserId()!=null?MzwSDKUtils.getMzwUserId():"");
        // A random event id is set here; every log method except errorLog replaces it with its
        // event argument.
        bean.setEventid(UUID.randomUUID().toString());
        bean.setBrand(Build.MANUFACTURER);
        bean.setModel(Build.MODEL);
        bean.setCpu(SystemInfoUtils.getCpuInfo(context));
        bean.setDensity(SystemInfoUtils.getDensity(context));
        bean.setWidth(dm.widthPixels);
        bean.setHeight(dm.heightPixels);
        bean.setSdkversion(sdkversion);
        bean.setDeviceid(devicetag);
        bean.setSystemversion(Build.VERSION.SDK_INT);
        // The type maps to three values: exactly "wifi" gives wifi, a type ending in "g" (say
        // "3g") gives gprs, and anything else gives other. A null type makes endsWith throw out of
        // this method.
        String type = SystemInfoUtils.getNetworkType(context);
        boolean isWifi = "wifi".equals(type);
		boolean isGprs = type.endsWith("g");
		String networkType = "";
		if(isWifi) {
			networkType = "wifi";
		}else if(isGprs) {
			networkType = "gprs";
		}else {
			networkType = "other";
		}
        bean.setFirmwire(Build.FINGERPRINT);
        bean.setNetwork(networkType);
	}
	
	/**
	 * 根据触发的事件来发送log日志到服务器
	 * @param event
	 * @param havemzw
	 */
	public void baseLog(String event, int havemzw){
		try {
			// The outer try catches failures in building the bean; the inner one catches failures
			// in filling and sending it.
			BaseSDKLogBean bean = new BaseSDKLogBean("SDK200000") ;
			try {
				initLogBean(context, bean);
				bean.setEventid(event);
				bean.setHavemzw(havemzw);
				bean.setSession(MzwSaveSession.getSession());
				// Example: start saved 1,000,000 and the time is now 1,060,000, so usetime is
				// 60,000 ms. If no time is stored, getTimer gives 0 and usetime is the whole
				// current time.
				long useTime = System.currentTimeMillis() - MzwSaveSession.getTimer();
				bean.setUsetime(useTime);
				sendLog(context, bean, AnalyticsPolicy.REALTIME);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 点击发送log
	 * @param event
	 */
	public void clickLog(String event){
		try {
			ClickSDKLogBean bean = new ClickSDKLogBean("SDK204000") ;
			try {
				initLogBean(context, bean);
				bean.setEventid(event);
				sendLog(context, bean, AnalyticsPolicy.REALTIME);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送错误日志
	 * @param exception
	 * @param errorMsg 
	 */
	public void errorLog(String exception , String errorMsg){
		try {
			ErrorSDKLogBean bean = new ErrorSDKLogBean("SDK205000") ;
			try {
				initLogBean(context, bean);
				bean.setErrorType(exception);
				bean.setErrorMsg(errorMsg);
				// Error events use the batched policy, while every other event here is sent in
				// real time.
				sendLog(context, bean, AnalyticsPolicy.BATCH_LAUNCH_STOP);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送支付日志
	 * @param event
	 */
	public void payLog(String event, MzwOrder order, 
			int payType, String errorCode, int autoPay){
		try {
			PaySDKLogBean bean = new PaySDKLogBean("SDK203000") ;
			try {
				initLogBean(context, bean);
				bean.setProductname(order.getProductname());
				bean.setProductdesc(order.getProductdesc());
				// Money is turned into a string by concatenation.
				bean.setMoney(order.getMoney()+"");
				bean.setPaytype(payType);
				bean.setErrorcode(errorCode);
				bean.setAutopay(autoPay);
				bean.setEventid(event);
				// Pay events take their session from PayUtils.SESSION, not from MzwSaveSession.
				bean.setSession(PayUtils.SESSION);
				sendLog(context, bean, AnalyticsPolicy.REALTIME);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送绑定日志
	 * @param event
	 * @param phone
	 */
	public void bindLog(String event, String phone, int autoGetPhoneNum, int autoReadMessage){
		try {
			BindSDKLogBean bean = new BindSDKLogBean("SDK202000") ;
			try {
				initLogBean(context, bean);
				bean.setAutogetphonenum(autoGetPhoneNum);
				bean.setAutoreadmessage(autoReadMessage);
				bean.setEventid(event);
				sendLog(context, bean, AnalyticsPolicy.REALTIME);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送登陆日志
	 * @param event
	 */
	public void loginLog(String event, String session){
		try {
			LoginSDKLogBean bean = new LoginSDKLogBean("SDK201000") ;
			try {
				initLogBean(context, bean);
				bean.setEventid(event);
				// Login events carry the caller's session instead of the saved one.
				bean.setSession(session);
				sendLog(context, bean, AnalyticsPolicy.REALTIME);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
    private static int getSDKVersion(Context context) {
    	return MzwSDKUtils.getSDKVersion(context);
    }
	
	/**
	 * The policy is chosen for each event; the policy field is used only when the engine starts.
	 */
	private void sendLog(Context context , OnLineSDKLogBean logBean, AnalyticsPolicy mPolicy){
		try {
			engine.onEvent(context, logBean, mPolicy);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
