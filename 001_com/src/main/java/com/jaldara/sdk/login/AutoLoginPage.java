/*
 * Entry login screen. It starts a fresh analytics session and looks up the first stored user. With
 * no stored user it jumps straight to LoginPage. Otherwise it shows the stored username and, after
 * a 2-second delay, auto-logs in with that user's saved credentials. The cancel flag is shared by
 * the "switch account" click, the delayed task and the login listener, and it decides whether a
 * finished login reaches the game callback or falls back to LoginPage.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.core.config.Configuration;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.libs.function.account.listener.IAccountListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.analytics.MzwSaveSession;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.AbstractActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.login.utils.HeartBeat;

import java.util.Map;
import java.util.UUID;

/**
 * 登录初始界面。
 * 
 */
public class AutoLoginPage extends AbstractActivityPage {

	private TextView mzw_sdk_logindialog_username;

	private LinearLayout mzw_sdk_logindialog_operation;

	/**
	 * Set by the switch click and by onCancel, and cleared by onPrepare. It is checked before
	 * starting the login and again when the login completes.
	 */
	private boolean cancel;

	public AutoLoginPage(Activity activity) {
		super(activity);
	}

	/**
	 * 判断用户是否存在
	 */
	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		setContentView(R.layout.olsdk_login_floatdialog);

		Configuration config = Configuration.getConfiguration();
		config.buildConfig(activity);

		MzwSaveSession.getInstance(activity);
		// A new random session id is saved every time this page is created.
		MzwSaveSession.saveSession(UUID.randomUUID().toString());
		AnalyticsHelper.getInstance(activity).start();

		// A null result means there is no login history.
		final UserData userData = com.jaldara.sdk.manager.account.AccountManager.getInstance().getFirstUserData();

		mzw_sdk_logindialog_username = (TextView) getViewById(R.id.mzw_sdk_logindialog_username);
		mzw_sdk_logindialog_operation = (LinearLayout) getViewById(R.id.mzw_sdk_logindialog_operation);
		if (userData == null) { // 没有历史记录
			PageUtils.startPage(activity, LoginPage.class);
			finish();
		} else { // 有历史登录记录
			mzw_sdk_logindialog_username.setText(userData.getUserName());
			mzw_sdk_logindialog_operation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel = true;
					// The delayed runnable still fires after this click, which is why startLogin
					// checks cancel before doing anything.
					AccountManager.cancle(0);
					AccountManager.logout(activity, null);
					PageUtils.startPage(activity, LoginPage.class);
					finish();
					AnalyticsHelper.getInstance(getContext()).clickLog("204001");
				}
			});
			// The 2000 ms delay gives the user time to tap the switch-account control before
			// auto-login begins.
			mzw_sdk_logindialog_operation.postDelayed(new Runnable() {
				@Override
				public void run() {
					startLogin(userData);
				}
			}, 2000l);
		}
	}

	private void startLogin(final UserData userData) {
		if (!cancel) {
			// The callback registered under key -2 is fetched before the login call and may be
			// null, which is checked before it is used.
			final SDKControllerCallback callBack = MzwSDKController
					.getCallback(-2);
			// This per-attempt session id, separate from the one saved in onCreate, is logged and
			// also sent as the "session" parameter.
			String session = UuidUtils.randomUuid();
			AnalyticsHelper.getInstance(getContext()).loginLog("201003", session);
			Map<String, String> params = ParamBuilder.getDeviceInfo();
			params.put("session", session);
			// fromId is passed twice, once as a string and once as its raw value.
			AccountManager.autoLogin(activity, userData.isOldversion(), userData.getOpenid(), String.valueOf(userData.getFromId()), params, userData.getFromId(), userData
					.getUserName(), userData.getPwd(), new IAccountListener() {

						@Override
						public void onPrepare() {
							// Clearing cancel here means only a cancel that arrives after
							// onPrepare changes the outcome in onComplete.
							cancel = false;
						}

						@Override
						public void onComplete(Bundle values) {
							// The page is finished first on every outcome, so on success finish
							// runs twice.
							finish();
							if (!cancel) {
								User user = (User) values.getSerializable("user");
								if (callBack != null) {
									// Result code 1 reports success to the game along with the
									// user's game token.
									callBack.onResult(1,
											user.getGametoken());
								}
								HeartBeat.userBeat(activity);
								finish();
							} else {
								PageUtils.startPage(activity, LoginPage.class);
							}
						}

						@Override
						public void onException(Bundle values) {
							finish();
							Result result = (Result) values.getSerializable("result");
							// NONENETWORK and NORMAL both show the no-network toast, and a timeout
							// gets its own message. Any other code shows the server's errmsg.
							// LoginPage is opened in every case.
							if (result.getCode() == Result.NONENETWORK || result.getCode() == Result.NORMAL) {
								Toast.makeText(activity, R.string.olsdk_login_none_network_toast_text, Toast.LENGTH_LONG).show();
							} else if (result.getCode() == Result.HTTPTIMEOUT) {
								Toast.makeText(activity, R.string.olsdk_login_timeout_toast_text, Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(activity, result.getErrmsg(), Toast.LENGTH_LONG).show();
							}
							PageUtils.startPage(activity, LoginPage.class);
						}

						@Override
						public void onCancel() {
							cancel = true;
						}
					});
		}
	}
}
