/*
 * Shows the first stored account and logs it in automatically after a short delay unless the user
 * cancels. With no stored account it opens LoginRegistActivity at once. The activity is the
 * HttpCallback for two requests: the auto login and the notice request tagged "msg". A login
 * success reports the game token, starts the token refresher and fetches the notice. The notice
 * answer decides whether PosterActivity opens, then the activity closes. The cancel flag, shared
 * by the click handler and the callbacks, sends a late login result to the login screen instead.
 */
package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.libs.core.config.Config;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.act.PosterActivity;
import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.ErrorCodes;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.util.SharedPrefs;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.TokenRefresher;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.ucenter.api.impl.UcenterRemote;

@Config(globalBasePath = "$sdcard/jaldara/", publicBasePath = "$global/$pkgname/", sign = 0)
public class AutoLoginActivity extends DialogActivity implements View.OnClickListener, HttpCallback {

	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_logindialog_username)
	private TextView mzw_sdk_logindialog_username;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_logindialog_operation)
	private LinearLayout mzw_sdk_logindialog_operation;
	private Activity mContext;

	/**
	 * Set true by a tap on the operation view or by onCancel, and reset to false by onStart. It is
	 * read by a() and by onSuccess.
	 */
	private boolean cancel = false;

	/**
	 * Does nothing once cancel is true, so a tap made before this runs stops the login request
	 * from being sent.
	 */
	final void a(final UserData accountInfo) {
		if (!cancel) {
			// The facade makes the session id, logs event 201003 with it and sends act=login_auto.
			AccountFacade.autoLogin(mContext, accountInfo, this);
		}

	}

	@Override
	public void setView() {
		TAG = AutoLoginActivity.class.getSimpleName();
		setContentView(R.layout.olsdk_login_floatdialog);
		mContext = this;
	}

	@Override
	public void initBusiness() {
		// A null result means no stored account, so the login screen opens in place of this
		// dialog.
		UserData accountInfo = AccountManager.getInstance().getFirstUserData();
		if (accountInfo == null) {
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
			finish();
		} else {
			// The phone replaces the user name only when the phone is not empty and the name contains
			// "mzw".
			if (!StringUtils.isEmpty(accountInfo.getPhone()) && accountInfo.getUserName().contains("mzw"))
				mzw_sdk_logindialog_username.setText(accountInfo.getPhone());
			else
				mzw_sdk_logindialog_username.setText(accountInfo.getUserName());
			// The 2000 ms delay leaves time for a tap on the operation view to set cancel.
			mzw_sdk_logindialog_operation.postDelayed(new AutoLoginTask(this, accountInfo), 2000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_logindialog_operation: {
			cancel = true;
			HttpHelper.cancelRequests(mContext);
			// reset logs 204001, clears the login state and opens LoginRegistActivity.
			AccountFacade.reset(mContext);
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart(String type) {
		cancel = false;
	}

	@Override
	public void onSuccess(String type, Bundle bundle) {
		// The answer to the notice request. A notice seen before, meaning its stored digest
		// matches, opens the poster only when show_poster is not "1". A new notice always opens
		// it. For example, the same message with show_poster "1" opens no poster and the activity
		// just finishes.
		if (type.equals("msg")) {
			String title = bundle.getString("title");
			String msg = bundle.getString("msg");
			String isShowPoster = SharedPrefs.getPref(
					"SETTING_SHARE", "show_poster");
			if (SharedPrefs.getPref("SETTING_SHARE",
					"poster_msg").equals(DigestUtils.digestWithCharset(msg, "UTF-8"))) {
				if (!"1".equals(isShowPoster))
					startActivity(new Intent(this, PosterActivity.class)
							.putExtra("title", title).putExtra("msg", msg));

			} else
				startActivity(new Intent(this, PosterActivity.class)
						.putExtra("title", title).putExtra("msg", msg));
			finish();
		} else if (!cancel) {
			User data = (User) bundle.getSerializable("user");
			if (AppConfig.loginCallback != null) {
				try {
					// 1 is passed as the first argument with the user's game token. A
					// RemoteException is ignored, so the token refresher and the notice fetch
					// still run.
					AppConfig.loginCallback.onResult(1, data.getGametoken());
				} catch (RemoteException e) {
				}
			}
			TokenRefresher.start();
			// The notice request (act=notice, actfunction=msg) answers with the tag "msg".
			new UcenterRemote().fetchChannels(this);
		} else {
			// A login success that arrives after a cancel is not reported. The user is sent to the
			// login screen instead.
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onFailure(String type, String errorCode, String message) {
		// The activity closes first. A failed notice request ends there with no toast, while a
		// failed login also opens the login screen.
		finish();
		if (!type.equals("msg")) {
			// Codes A and B both show the no-network toast, and C shows the timeout toast.
			// Any other code shows the server message.
			if (ErrorCodes.CODE_ERROR_A.equals(errorCode)
					|| ErrorCodes.CODE_ERROR_B.equals(errorCode))
				showToast(R.string.olsdk_login_none_network_toast_text);
			else if (ErrorCodes.CODE_ERROR_C.equals(errorCode))
				showToast(R.string.olsdk_login_timeout_toast_text);
			else
				showToast(message);
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCancel(String type) {
		// Marks the request as cancelled, so a later onSuccess takes the branch that opens the
		// login screen.
		cancel = true;
	}

	@Override
	public void onFinish(String type) {

	}
	
	

}
