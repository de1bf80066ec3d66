/*
 * Forwards SDK events to callbacks kept in AppConfig. Login events go to loginCallback as a code
 * and a message, order events go to payCallback as a code and an order, and gift-code checks go to
 * giftCodeCallback. Each static notify method fixes the result code and sends the event through a
 * lazily created singleton. When the matching callback is null, the event is dropped, and a
 * RemoteException from the callback is swallowed so that the caller never sees it.
 */
package com.jaldara.sdk.core.util;

import android.os.RemoteException;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.service.MzwOrder;

public class ResultNotifier {
	public static ResultNotifier instance; 
   
    public static ResultNotifier getInstance() {
    	// The class lock makes concurrent first callers share one instance.
    	synchronized (ResultNotifier.class) {
    		if (instance == null) {
    			instance = new ResultNotifier();
    		}
		}
        return instance;
    }
    
    /** 登录成功 */
    public static void notifyLoginSuccess(String msg) {
    	// Login-channel codes used here are 1 success, 0 info, 4 cancelled, 6 logout and -1
    	// failure. Receivers have to tell events apart by code, because the text is either the
    	// caller's or fixed.
    	getInstance().dispatchMessage(1, msg);
    }
    /** 注销登录 */
    public static void notifyLogout() {
    	getInstance().dispatchMessage(6, "\u6ce8\u9500\u767b\u51fa");
    }
    /** 取消登录 */
    public static void notifyLoginCancelled() {
    	getInstance().dispatchMessage(4, "\u53d6\u6d88\u767b\u5f55");
    }
    /** 登录失败 */
    public static void notifyFailure(String msg) {
    	getInstance().dispatchMessage(-1, msg);
    }
    /** 下单成功 */
    public static void notifyOrderSuccess(MzwOrder sdkOrder) {
    	// Order-channel codes are 0 order placed, 1 paid, 5 pay result and -1 failure. The same
    	// order object is passed on as it is.
    	getInstance().dispatchOrder(0, sdkOrder);
    }
    /** 充值成功 */
    public static void notifyPaySuccess(MzwOrder sdkOrder) {
    	getInstance().dispatchOrder(1, sdkOrder);
    }
    /** 额外消息 */
    public static void notifyInfo(String msg) {
    	getInstance().dispatchMessage(0, msg);
    }
    /** 订单结果 */
    public static void notifyPayResult(MzwOrder sdkOrder) {
    	getInstance().dispatchOrder(5, sdkOrder);
    }
    
    /** 异常情况返回的结果 */
    public static void notifyOrderFailure(MzwOrder sdkOrder) {
    	getInstance().dispatchOrder(-1, sdkOrder);
    }
    
    /** 礼包码校验成功 */
    public static void notifyGiftCodeVerified(){
    	// Sends code 1 with fixed text. This class has no gift-code failure notification.
    	getInstance().dispatchGiftResult(1, "\u793c\u5305\u7801\u6821\u9a8c\u6210\u529f");
    }
    
    private void dispatchOrder(int resultCode, MzwOrder order){
    	// The callback is read again for every event, so a callback set later in AppConfig
    	// receives the next event.
    	if(AppConfig.payCallback!=null){
    		try {
    			AppConfig.payCallback.onResult(resultCode, order);
			} catch (RemoteException e) {
			}
        }
    }
    
    private void dispatchMessage(int resultCode, String msg){
    	if(AppConfig.loginCallback!=null){
    		try {
    			AppConfig.loginCallback.onResult(resultCode, msg);
			} catch (RemoteException e) {
			}
        }
    }    
    
    private void dispatchGiftResult(int resultCode, String msg){
    	if(AppConfig.giftCodeCallback!=null){
			try {
				AppConfig.giftCodeCallback.onResult(resultCode, msg);
			} catch (RemoteException e) {
			}
		}
    }    
}
