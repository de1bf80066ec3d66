/*
 * Static entry point for a host game. init stores the activity, orientation and channel list and
 * registers the SMS receiver. After that, doLogin and doPay store the caller's callback under a
 * type key and open the matching page, and pages can later fetch that callback through
 * getCallback. destroy clears the inited flag, cancels the heartbeat and unregisters the receiver.
 * setError installs a process-wide uncaught-exception handler whose delivery sends stack traces to
 * analytics.
 */
package com.jaldara.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import com.jaldara.libs.core.exception.Delivery;
import com.jaldara.libs.core.exception.ExceptionManager;
import com.jaldara.libs.core.exception.Level;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.login.AutoLoginPage;
import com.jaldara.sdk.login.utils.HeartBeat;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.page.AlixPayFastActivityPage;
import com.jaldara.sdk.pay.page.PayMainPage;
import com.jaldara.sdk.pay.page.YeePayFastActivityPage;
import com.jaldara.sdk.pay.utils.PayUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * sdk基本的调用
 * 
 *
 */
public class MzwSDKController {

	/**
	 * Set by init and cleared by destroy; while it is false, doLogin and doPay show a toast and do
	 * nothing else.
	 */
	private static boolean inited;

	public static final int ERROR = 0;
	public static final int SUCCESS = 1;
	public static final int NULL = 2;
	public static final int PROCESSING = 3;
	public static final int CANCEL = 4;
	/**
	 * Keys into CALLBACKS; this class stores callbacks only under TYPE_LOGIN and TYPE_PAY.
	 */
	public static final int TYPE_LOGIN = -2;
	public static final int TYPE_PAY = -3;
	public static final int TYPE_INIT = -1;
	public static final int ORIENTATION_VERTICAL = 0;
	public static final int ORIENTATION_HORIZONTAL = 1;
	/**
	 * Holds one callback per operation type, so a second doLogin or doPay replaces the earlier
	 * callback for that type.
	 */
	private static final SparseArray<SDKControllerCallback> CALLBACKS = new SparseArray<SDKControllerCallback>();
	/**
	 * Activity given to init and later read by the error delivery; it stays null until init runs.
	 */
	private static Context CONTEXT;
	private static List<Integer> CHANNELS ;
	/**
	 * Stays 0 (ORIENTATION_VERTICAL) until init sets it.
	 */
	private static int ORITENTATION = 0 ;

	/**
	 * 得到回调接口
	 * 
	 * @param type
	 * @return
	 */
	public static SDKControllerCallback getCallback(int type) {
		// Returns null when nothing is stored for the type, for example TYPE_INIT, which this
		// class never stores.
		return CALLBACKS.get(type);
	}

	public static int getOrientation() {
		return ORITENTATION;
	}

	/**
	 * 释放资源
	 */
	public static void destroy(Context context) {
		// Cleared before anything else, so login and pay stay blocked even if unregistering below
		// throws.
		inited = false;
		try {
			// A failure here is only printed, so the receiver is still unregistered.
			HeartBeat.cancle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		PageUtils.unregister(context);
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param oritentation
	 * @param channels
	 */
	public static void init(Activity activity, int oritentation, List<Integer> channels) {
		CONTEXT = activity;
		inited = true;
		CHANNELS = channels;
		ORITENTATION = oritentation;
		// Pairs with PageUtils.unregister in destroy, which only succeeds after this registration.
		PageUtils.register(activity);
	}

	/**
	 * @return the cHANNELS
	 */
	public static List<Integer> getChannels() {
		return CHANNELS;
	}

	/**
	 * 进行登录
	 * 
	 * @param activity
	 *            需要进行登录的activity
	 * @param callback
	 *            回调的参数,类似onActivityResult 通过id判断登录的状态
	 *            0:login失败，1:login成功，4:取消login
	 */
	public static void doLogin(Activity activity, Object callback) {
		if (inited) {
			// Stored before the page opens, so it is already in place when any page calls
			// getCallback(TYPE_LOGIN).
			CALLBACKS.put(MzwSDKController.TYPE_LOGIN, new SDKControllerCallback(callback));
			PageUtils.startDialogPage(activity, AutoLoginPage.class);
		} else {
			Toast.makeText(activity, "请先进行初始化", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 设置错误处理
	 * 
	 * @param activity
	 */
	public static void setError(Activity activity) {
		// Does not need init, but the delivery reads CONTEXT, which only init sets.
		final ExceptionManager exceptionManager = ExceptionManager.getInstance();
		// Replaces the process-wide default handler for uncaught exceptions on every thread.
		Thread.setDefaultUncaughtExceptionHandler(exceptionManager);
		exceptionManager.registerDelivery(mDelivery);
	}

	/**
	 * Writes the throwable's stack trace into memory through a PrintStream, turns the bytes into a
	 * string and sends the message and trace to AnalyticsHelper.errorLog. Any failure while
	 * reporting is printed and swallowed, and the method returns false in every case.
	 */
	private static Delivery mDelivery = new Delivery() {

		@Override
		public boolean onCatch(Level level, Throwable ex) {
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(os);
				ex.printStackTrace(ps);
				// Flushes so that everything written reaches os before toByteArray reads it.
				ps.flush();
				byte[] buff = os.toByteArray();
				String content = new String(buff, "UTF-8");
				AnalyticsHelper.getInstance(CONTEXT).errorLog(ex.getMessage(), content);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return false;
		}
	};

	/**
	 * 进行支付
	 * @param context 需要进行支付的activity
	 * @param callback 支付的回调
	 * @param productName 需要支付的商品名称
	 * @param productDesc 商品描述
	 * @param productId 商品id【做参考用】
	 * @param extern 特殊的参数
	 * @param money 支付的价格
	 */
	public static void doPay(Activity context, Object callback, String productName, String productDesc, String productId, String extern, int money) {
		if (inited) {
			// A logged-in user is required; without one, only a toast is shown and no callback is
			// stored.
			User user = AccountManager.getUser();
			if (user != null) {
				// Stored before the page type is chosen, so whichever pay page opens below can
				// find it under TYPE_PAY.
				CALLBACKS.put(MzwSDKController.TYPE_PAY, new SDKControllerCallback(callback));
				MzwOrder order = new MzwOrder();
				order.setExtern(extern);
				order.setMoney(money);
				order.setProductdesc(productDesc);
				order.setProductname(productName);
				order.setProductid(productId);
				Bundle datas = new Bundle();
				datas.putSerializable("order", order);
				// For -1, PayMainPage opens in MzwActivity with no "type" entry. Any other value
				// goes into the bundle as "type": 1 opens AlixPayFastActivityPage, and any other
				// value, such as 2, opens YeePayFastActivityPage, both in DialogActivity.
				int payType = PayUtils.getSupportFastPayment(user);
				if (payType != -1) {
					datas.putInt("type", payType);
					// 1为支付宝快捷支付
					if (payType == 1) {
						PageUtils.startDialogPage(context, AlixPayFastActivityPage.class, datas);
					} else {
						PageUtils.startDialogPage(context, YeePayFastActivityPage.class, datas);
					}
				} else {
					PageUtils.startPage(context, PayMainPage.class, datas);
				}

			} else {
				Toast.makeText(context, R.string.olsdk_empty_user, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(context, "请先进行初始化", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 注销登录
	 */
	public static void doLogout(Activity activity) {
		// Does not check inited. Ending analytics runs first; if it throws, logout and the
		// heartbeat cancel are skipped and the exception is only printed.
		try {
			AnalyticsHelper.getInstance(activity).end();
			AccountManager.logout(activity, null);
			HeartBeat.cancle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
