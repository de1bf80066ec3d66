/*
 * Bound Android service that gives a game the SDK's remote interface for init, login, logout, pay,
 * video-sponsored pay, gift-code checks and updates. Most binder calls store a callback in a
 * static AppConfig field and then either start an SDK activity or send an HTTP request. Replies
 * come back to this service's HttpCallback methods, which launch the next page. While the service
 * is bound, a one-second timer copies the application's current activity into `context` and shows
 * or hides the float window. Receivers registered in onBind open pages on request and save a login
 * timestamp. The timer is the only writer of `context`, so launches that use `context` need at
 * least one tick that found an activity.
 */
package com.jaldara.sdk.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.business.fwindow.FloatWindowHelper;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.business.fwindow.receiver.BonusReceiver;
import com.jaldara.sdk.business.fwindow.receiver.GiftReceiver;
import com.jaldara.sdk.business.fwindow.receiver.MsgReceiver;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.gift.GiftDetailActivity;
import com.jaldara.sdk.business.help.CommonHelpActivity;
import com.jaldara.sdk.business.login.FindPwdByEmailActivity;
import com.jaldara.sdk.business.login.FindPwdBySecretActivity;
import com.jaldara.sdk.business.login.FindPwdBySecretConfirmAnswerActivity;
import com.jaldara.sdk.business.login.FinidPwdByPhoneActivity;
import com.jaldara.sdk.business.login.LoginAutoLoginActivity;
import com.jaldara.sdk.business.login.LoginPhoneLoginActivity;
import com.jaldara.sdk.business.login.LoginRegistActivity;
import com.jaldara.sdk.business.login.RegistOrdinaryActivity;
import com.jaldara.sdk.business.login.RegisterThirdActivity;
import com.jaldara.sdk.business.pay.PayMainActivity;
import com.jaldara.sdk.business.pay.StaPayActivity;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;
import com.jaldara.sdk.business.ucenter.UcenterAuthNamesActivity;
import com.jaldara.sdk.business.ucenter.UcenterPayRecordActivity;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.DeviceStore;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.ProcessUtils;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.base.CacheingActivity;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.jaldara.sdk.R;

public class MzwService extends Service implements HttpCallback {
	/**
	 * Static, so it is shared by every instance; written only through setGameActivity, which
	 * onCreate calls.
	 */
	public static Activity gameActivity;
	static final String TAG = MzwService.class.getName();
	/**
	 * A Service is created on the main thread, so this handler posts to the main looper; the timer
	 * thread uses it to show and hide the float window.
	 */
	Handler handler = new Handler();
	/**
	 * Created in onBind only when null; timerDestory cancels it and nulls it so a later bind can
	 * create it again.
	 */
	private Timer timer;
	/**
	 * The current activity, refreshed every tick by RefreshTask and used as the launch context for
	 * pay, video-pay, gift-code and page broadcasts; it stays null until a tick finds an activity.
	 */
	Activity context;
	/**
	 * Order passed to doPay, kept until the PAY_GAMESTATE reply turns it into the pay page's
	 * extras.
	 */
	MzwOrder iMzwOrder;
	/**
	 * These three values are set by doStaPay and read when the PAY_STACONFIG reply arrives; the
	 * two ids are used only if the server does not mark its own ids as mandatory.
	 */
	String mVideoAppid = "";
	String mVideoid = "";
	String mStaProductInfo = "";
	/**
	 * All three are created and registered in onBind and unregistered in onUnbind.
	 */
	private GiftReceiver giftReceiver = null;
	private MsgReceiver msgReceiver = null;
	private BonusReceiver bonusReceiver = null;

	/**
	 * Holds the timer started by the most recent "com.jaldara.logintime" broadcast; timerDestory
	 * cancels it.
	 */
	Timer timerlogin;
	// 最后登录时间

	public class MzwServiceImpl extends IMzwService.Stub {
		/**
		 * Outer service used for its context, handler and pay state, because the binder methods
		 * run on binder threads.
		 */
		final MzwService service;

		public MzwServiceImpl(MzwService svc) {
			service = svc;
		}

		@Override
		public void doExitGame(IMzwExitGameCallBack callback) {
			// Only stores the callback; nothing else happens here.
			AppConfig.exitGameCallback = callback;
			Log.e("MZW_SDK_LOG_TAG", "doExitGame");
		}

		@Override
		public void doInit(String jsonObj, int initMode) {
			try {
				String json = jsonObj;
				if (TextUtils.isEmpty(json)) {
					json = DeviceStore.readFile(DeviceStore.getDataPath(service));
				}
				AnalyticsHelper.getInstance().initLog("300001", "");
				final InitJsonResponse initResponse = JSON.parseObject(json,
						InitJsonResponse.class);
				final NeedUpdateResponse needUpdate = initResponse.getNeedupdate();
				AppConfig.payChannel = initResponse.getPayChannel();
				AppConfig.menuItems = initResponse.getInit_icon();
				AppConfig.initMode = initMode;
				AppConfig.needBind = initResponse.getNeedbind();
				AppConfig.updatePath = initResponse.getUpdatePath();
				// With no needupdate object, the update fields keep their previous values.
				if (needUpdate != null) {
					AppConfig.updateVid = needUpdate.getVid();
					AppConfig.updatePackageName = needUpdate.getPackagename();
					AppConfig.updateFileSize = needUpdate.getFile_size();
				}
				MzwApplication.getInstance().setInitType(initMode);
				// 自动更新业务日志
				if (!StringUtils.isEmpty(AppConfig.updatePath)) {
					AnalyticsHelper.getInstance().updateLog(
							AppInfoUtils.getSdkVersion(service),
							3616);
				}
				// 写入当前sdk版本号
				Log.e("MZW_SDK_LOG_TAG", TAG + " lastversion is "
						+ AppInfoUtils.getSdkVersion(service)
						+ "; write sdkversion is "+ 3616);
				// The previous version is logged first, then the stored SDK version is overwritten
				// with 3616.
				AppInfoUtils.setSdkVersion(service, 3616);
				String pair = "\\|";
				String inside = ":";
				String systemChannelFile = DeviceStore.getRootPath(service)
						+ "data/.systemchannel";
				String systemChannelInfo = DeviceStore.readFile(systemChannelFile);
				Log.e(TAG, systemChannelInfo);
				
				// The file is split using the regex-escaped "|" and ":" as separators, and the
				// resulting map is looked up by this app's package name.
				Map<String, String> systemChannelMap = StringUtils.splitToMap(
						systemChannelInfo, new String[] { pair, inside });
				String hostChannel = systemChannelMap.get(service.getPackageName());
				String packageChannel = AppInfoUtils.getChannel(service);

				Log.i("MZW_SDK_LOG_TAG", TAG + " channel from host is "+ hostChannel + ";the package channel is " + packageChannel);

				// A package channel of "update" becomes "mzw" and is saved; a host channel of
				// "update" only becomes "mzw" in this local variable.
				if(packageChannel!=null&&packageChannel.equals("update")){
					packageChannel="mzw";
					AppInfoUtils.setChannel(service,  "mzw");
				}
				if(hostChannel!=null&&hostChannel.equals("update")){
					hostChannel="mzw";
				}
				// A non-empty host channel wins when it differs. Host "abc" with package "mzw"
				// saves "abc". Host "update" becomes "mzw", matches the package channel, and
				// nothing is written.
				if (!StringUtils.isEmpty(hostChannel)&& !hostChannel.equals(packageChannel)) {
					AppInfoUtils.setChannel(service, hostChannel);
				}
				Log.i("MZW_SDK_LOG_TAG", TAG
						+ " set channel success, current channel is "
						+ AppInfoUtils.getChannel(service));
				// Reached only if everything above succeeded, so config and channel are already
				// updated when the request goes out.
				HttpHelper.sendInitRequest(service, new InitRequest(),
						false);
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e("MZW_SDK_LOG_TAG", TAG + " doInit exception");
			}

		}

		@Override
		public void doLogin(IMzwLoginCallBack callback) {
			Log.i("MZW_SDK_LOG_TAG", TAG + " doLogin...");
			AppConfig.loginCallback = callback;
			// NEW_TASK is required to start an activity from a Service context; the callback is
			// stored first so the login pages can find it.
			Intent intent = new Intent(service, LoginAutoLoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);

		}

		@Override
		public void doLogout() {
			// 释放资源,清理内存的登录信息，退出悬浮窗口
			Log.i("MZW_SDK_LOG_TAG", TAG + " doLogout...");
			// Hiding the window and clearing sdkReady run on the main thread; with sdkReady false,
			// RefreshTask stops showing the window again. AccountFacade.release runs at once on
			// the binder thread and may finish before the posted runnable.
			service.handler.post(new Runnable() {
				public void run() {
					FloatWindowHelper.hide();
					AppConfig.sdkReady = false;
				}
			});
			AccountFacade.release(service);
		}

		@Override
		public void doPay(MzwOrder order, IMzwPayCallBack callback) {
			// With no logged-in user the order is dropped and the account released; the pay
			// callback is neither stored nor invoked here.
			if (AccountManager.getCurrentUser() == null) {				
				AccountFacade.release(service);
			} else {
				service.iMzwOrder = order;
				AppConfig.payCallback = callback;
				// The service is both context and callback, so the reply arrives in onSuccess with
				// tag "PAY_GAMESTATE".
				PayManager.getGameState(service, service);
			}
		}

		@Override
		public void doSetPopVisible(boolean visible) {
			Log.e("MZW_SDK_LOG_TAG", "doSetPopVisible");
		}

		@Override
		public void doSubGameInfo(String json) {
			Log.e("MZW_SDK_LOG_TAG", "doSubGameInfo");
		}

		@Override
		public void doPostGiftCode(String code, IMzwPostGiftCodeCallBack callback) {
			AppConfig.giftCodeCallback = callback;	
			// The pref "mzw_poster_channelopen" defaults to "1". If it is empty or not "1", every
			// code is checked. If it is "1", only channel "mzw" or "" is checked. For example,
			// pref "1" with channel "xyz" stores the callback but starts no check.
			String channel=AppInfoUtils.getChannel(context);	
			String channel_open=PrefsHelper.getPrefString(context,
					"mzw_spf","mzw_poster_channelopen","1");	
			if(StringUtils.isEmpty(channel_open)||!("1".equals(channel_open)))
			{
				checkGiftCode(code,callback);
			}else{
				if("mzw".equals(channel)||"".equals(channel)){
					checkGiftCode(code,callback);
				}
			}
		}

		@SuppressWarnings("static-access")
		@Override
		public void doStaPay(String videoAppId, String videoId,
				String productInfo, IMzwStaPayCallBack callback) {
			// The values are kept on the service for the "PAY_STACONFIG" reply that getVideoConf
			// produces.
			service.mVideoAppid = videoAppId;
			service.mVideoid = videoId;
			service.mStaProductInfo = productInfo;
			AppConfig.staPayCallback = callback;
			PayManager.getVideoConf(service, service);
		}

		@Override
		public void doUpdateAuto(String json) {
			Log.i("MZW_SDK_LOG_TAG", TAG + " doUpdateAuto...");
			try {
				final InitJsonResponse initResponse = JSON.parseObject(json,
						InitJsonResponse.class);
				final NeedUpdateResponse needUpdate = initResponse.getNeedupdate();
				if (needUpdate != null) {
					AppConfig.updateVid = needUpdate.getVid();
					AppConfig.updatePackageName = needUpdate.getPackagename();
					AppConfig.updateFileSize = needUpdate.getFile_size();
				}

				PostLoginRouter.openDownloadPage(service);
			} catch (Exception e) {
				Log.e("MZW_SDK_LOG_TAG", TAG + " doUpdateAuto exception..");
			}

		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Runs with no initial delay and every 1000 ms; the null check keeps a second bind from
		// starting a second timer.
		if (timer == null) {
			this.timer = new Timer();
			this.timer.scheduleAtFixedRate(new RefreshTask(this), 0, 1000);
		}
		// New receiver objects are made on each bind, replacing any earlier references.
		giftReceiver = new GiftReceiver(this);
		msgReceiver = new MsgReceiver(this);
		bonusReceiver = new BonusReceiver(this);
		giftReceiver.register("com.jaldara.gift");
		msgReceiver.register("com.jaldara.msg");
		bonusReceiver.register("com.jaldara.bonus");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jaldara.logintime");
		// The login-time receiver is registered with a plain filter on every API level.
		registerReceiver(receiver, filter);
		
		IntentFilter startfilter = new IntentFilter();
		startfilter.addAction("com.jaldara.startactivity");
		// 只收本应用发出的打开页面广播（Android 13 起可注册为不导出）
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(startactivityreceiver, startfilter, RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(startactivityreceiver, startfilter);
		// Each bind returns a new stub wrapping this service.
		return new MzwServiceImpl(this);
	}

	/**
	 * Checks only the first process entry whose name equals the package name. It returns true for
	 * IMPORTANCE_BACKGROUND, false for any other importance, and false if no entry matches.
	 */
	static public boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				}else{
					return false;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	static public boolean isTopApp(Context ctx) {
			String topPackageName = ProcessUtils.getTopPackageName(ctx);
			if (ctx.getPackageName().equals(topPackageName)
			&& !"com.direct.plugin.LActivityProxy".equals(ProcessUtils.getTopActivityClassName(ctx))) {
				return true;
			}
		return false;
	}

	/**
	 * 定时获取栈顶任务
	 */
	class RefreshTask extends TimerTask {
		/**
		 * Outer service whose context and handler the task uses.
		 */
		final MzwService service;

		RefreshTask(MzwService svc) {
			service = svc;
		}

		@Override
		public void run() {
			
			// Runs on the Timer thread. When the application has no current activity, the window
			// state is left as it is.
			service.context = MzwApplication.getInstance().getCurrentActivity();
			if (service.context != null) {
				// 判断栈顶的程序是否属于自己的包
				if (isTopApp(service.context)) {
					// The window is shown only after sdkReady is set and while it is not already
					// showing; show and hide are posted to the main-thread handler.
					if (!FloatWindowHelper
							.isShowing()&&AppConfig
							.sdkReady) {
						service.handler.post(new Runnable() {
							public void run() {
								FloatWindowHelper
										.show();
							}
						});
					}
				} else{
					if (FloatWindowHelper.isShowing()) {
						service.handler.post(new Runnable() {
							public void run() {
								FloatWindowHelper.hide();
							}
						});
					}
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// On creation the service starts CacheingActivity in a new task, then records the
		// application's current activity, if any, as the game activity.
		Intent intent = new Intent(this, CacheingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		if (MzwApplication.currentActivity != null) {
			//设置游戏的Activity
			setGameActivity(MzwApplication.currentActivity);
		}
	}

	/**
	 * 取消定时器
	 */
	private void timerDestory() {
		// Both timers are cancelled and nulled, and the float window is hidden on the calling
		// thread, which is main for onUnbind and onDestroy.
		if (timer != null) {
			Log.e("MZW_SDK_LOG_TAG", TAG + " timerDestory");
			timer.cancel();
			timer = null;
		}
		if (timerlogin != null) {
			Log.e("MZW_SDK_LOG_TAG", TAG + " timerDestory");
			timerlogin.cancel();
			timerlogin = null;
		}
		FloatWindowHelper.hide();
	}

	@Override
	public boolean onUnbind(Intent intent) {

		// Unregisters all five receivers from onBind and cancels HTTP requests made with the last
		// known `context`.
		timerDestory();
		unregisterReceiver(giftReceiver);
		unregisterReceiver(msgReceiver);
		unregisterReceiver(bonusReceiver);
		unregisterReceiver(receiver);
		unregisterReceiver(startactivityreceiver);
		HttpHelper.cancelRequests(context);
		return super.onUnbind(intent);
	}
	

	@Override
	public void onDestroy() {
		timerDestory();
		// Clears the application's current activity after the timers stop.
		MzwApplication.getInstance().setCurrentActivity(null);
		super.onDestroy();
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast starts a thread that makes a new Timer, saves
			// System.currentTimeMillis() as "loginendtime" at once, then saves it again every
			// 300000 ms (5 minutes).
			new Thread(new Runnable() {
				public void run() {
					timerlogin = new Timer();
					TimerTask task = new TimerTask() {
						public void run() {
							final String currentime = String.valueOf(System
									.currentTimeMillis());
							PrefsHelper.savePrefString(MzwService.this.context, "mzw_spf", 
									"loginendtime",currentime);
						}
					};
					timerlogin.schedule(task, 0, 300000);
				}
			}).start();
		}
	};
	private BroadcastReceiver startactivityreceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// "startflag" picks the page: "1" feedback, "2" web page, "3" and "4" read a second
			// flag, "5" float-window center, "6"-"13" login, register and password pages. An empty
			// or unlisted flag opens nothing. For example, startflag "4" with ucenter_flag "2"
			// opens the pay record page.
			String mintent=intent.getStringExtra("startflag");
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("1")){
				startActivity(new Intent(MzwService.this.context,
						FeedBackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("2")){
				startActivity(new Intent(MzwService.this.context,BaseWebActivity.class)
				.putExtra("title", intent.getStringExtra("title")).putExtra("url", intent.getStringExtra("url"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("3")){
				String gintent=intent.getStringExtra("gift_flag");
				if(!TextUtils.isEmpty(gintent)&&gintent.equals("1")){
					startActivity(new Intent(MzwService.this.context,AccountSecurityActivity.class).
							putExtra("pageIndex", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}else if(!TextUtils.isEmpty(gintent)&&gintent.equals("2")){
					// The gift info and icon url are put back into the same bundle, which is then
					// forwarded whole under "bundle".
					Bundle bundle=intent.getBundleExtra("bundle");
					bundle.putSerializable("giftInfo", (GiftInfo)bundle.getSerializable("giftInfo"));
					bundle.putString("iconurl", bundle.getString("iconurl"));
					startActivity(new Intent(MzwService.this.context,GiftDetailActivity.class)
					.putExtra("bundle", bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("4")){
				String ucentent=intent.getStringExtra("ucenter_flag");
				if(!TextUtils.isEmpty(ucentent)&&ucentent.equals("1")){
					startActivity(new Intent(MzwService.this.context,AccountSecurityActivity.class).
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}else if(!TextUtils.isEmpty(ucentent)&&ucentent.equals("2")){
					startActivity(new Intent(MzwService.this.context,UcenterPayRecordActivity.class).
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}else
				if(!TextUtils.isEmpty(ucentent)&&ucentent.equals("3")){
					startActivity(new Intent(MzwService.this.context,CommonHelpActivity.class).
							putExtra("help_title", intent.getStringExtra("help_title")).
							putExtra("help_act", intent.getStringExtra("help_act")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("5")){
				startActivity(new Intent(MzwService.this.context,MzwFloatWindowCenterActivity.class).
						putExtra("pageIndex", intent.getIntExtra("pageIndex", 0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("6")){
				startActivity(new Intent(MzwService.this.context,FindPwdBySecretConfirmAnswerActivity.class).
						putExtra("uid",intent.getStringExtra("uid")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("7")){
				startActivity(new Intent(MzwService.this.context,RegisterThirdActivity.class)
				.putExtra("fromid",intent.getIntExtra("fromid", 0)).putExtra("token",intent.getStringExtra("token"))
				.putExtra("name",intent.getStringExtra("name")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("8")){
				startActivity(new Intent(MzwService.this.context,FindPwdBySecretActivity.class)
				.putExtra("username", intent.getStringExtra("username"))
				.putExtra("userphone", intent.getStringExtra("userphone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("9")){
				startActivity(new Intent(MzwService.this.context,FinidPwdByPhoneActivity.class)
				.putExtra("userphone", intent.getStringExtra("userphone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("10")){
				startActivity(new Intent(MzwService.this.context,FindPwdByEmailActivity.class)
				.putExtra("useremail", intent.getStringExtra("useremail")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("11")){
				startActivity(new Intent(MzwService.this.context,RegistOrdinaryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("12")){
				startActivity(new Intent(MzwService.this.context,LoginPhoneLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}else
			if(!TextUtils.isEmpty(mintent)&&mintent.equals("13")){
				startActivity(new Intent(MzwService.this.context,LoginRegistActivity.class)
				.putExtra("pre_act", intent.getStringExtra("pre_act")).putExtra("pageIndex", intent.getIntExtra("pageIndex", 0))
				.putExtra("userphone", intent.getStringExtra("userphone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		}
	};
	@Override
	public void onFailure(String tag, String errorCode, String errorMessage) {
		// Any request tag, including the pay-state and video-config ones, ends here with only a
		// toast of the server's message.
		ToastUtils.showToastText(this, errorMessage);
		
	}

	@Override
	public void onSuccess(String tag, Bundle data) {
		// State "1" or "0" continues to pay, "-1" shows the pay-closed toast, and any other state
		// does nothing.
		if ("PAY_GAMESTATE".equals(tag)) { // 游戏状态
			String state = data.getString("state");
			if ("1".equals(state) || "0".equals(state)) {
				// Users whose bindidcard is "2" go to real-name verification with flag "1" instead
				// of the pay page.
				if ("2".equals(AccountManager.getCurrentUser().getBindidcard())) {
					Intent intent = new Intent(context,UcenterAuthNamesActivity.class);
					intent.putExtra("flag", "1");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} else {
					final Intent intent = new Intent(context, PayMainActivity.class);
					final Bundle bundle = new Bundle();
					//清空pay缓存数据
					if(MzwApplication.getInstance().getPayList().size()>0){
						MzwApplication.getInstance().getPayMap().clear();
						MzwApplication.getInstance().getPayList().clear();
						MzwApplication.getInstance().setPayStarted(false);
						MzwApplication.getInstance().setPayPending(false);
						MzwApplication.getInstance().setPayReady(false);
					}
					
					// The stored game order is converted, marked as paying, and written into the
					// bundle that becomes the pay page's extras.
					Order order1 = OrderConverter
							.fromMzwOrder(iMzwOrder);
					PayCancelHandler.markPaying(order1);
					OrderConverter.toBundle(order1, bundle);
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}else if("-1".equals(state)){
				ToastUtils.showToastResource(this, R.string.mzw_sdk_pay_closed);
			}

		} else if ("PAY_STACONFIG".equals(tag)) {
			String videoAppId = data.getString("videoappid");
			String videoId = data.getString("videoid");
			// When ismandatory is missing or 0, the ids the game passed to doStaPay replace the
			// server's. For example, a server value of 1 keeps the server's videoid.
			int mandatory = data.getInt("ismandatory", 0);
			if (mandatory == 0) {
				videoAppId = mVideoAppid;
				videoId = mVideoid;
			}
			// The intent is built with the service but started through `context`.
			final Intent intent = new Intent(this, StaPayActivity.class);
			intent.putExtra("videoappid", videoAppId);
			intent.putExtra("videoid", videoId);
			intent.putExtra("staproductinfo", mStaProductInfo);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		}
	}

	/**
	 * Start, finish and cancel events need no action here.
	 */
	@Override
	public void onStart(String tag) {
	}

	@Override
	public void onFinish(String tag) {
	}

	@Override
	public void onCancel(String tag) {
	}

	final void checkGiftCode(final String giftCode,final IMzwPostGiftCodeCallBack callback) {
		AppConfig.giftCodeCallback = callback;	
		// The gift code is sent through UcenterFacade.queryBalance with its own callback, so the
		// reply never reaches this service's onSuccess.
		UcenterFacade.queryBalance(this, giftCode,
				new SimpleHttpCallback() {
					public void onSuccess(String tag, Bundle data) {
						int channel_check = data.getInt("channel_check", 0);
						// When the server returns channel_check 1, the gift code string itself is
						// saved as the app channel.
						if (channel_check == 1) {
							AppInfoUtils.setChannel(MzwService.this.context, giftCode);
						}
						// Both success and failure notify that the code has been verified, so the
						// game's callback is reached either way.
						ResultNotifier.notifyGiftCodeVerified();
					}

					@Override
					public void onFailure(String tag, String errorCode,
							String errorMessage) {
						super.onFailure(tag, errorCode, errorMessage);
						ResultNotifier.notifyGiftCodeVerified();
					}

				});
	}

	public void setGameActivity(Activity gameActivity) {
		// Writes the static field, so the value is seen through every instance.
		MzwService.gameActivity = gameActivity;
	}
}
