package com.jaldara.sdk.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.core.config.Config;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.act.PosterActivity;
import com.jaldara.sdk.business.pay.c.b;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.Map;

@Config(globalBasePath = "$sdcard/jaldara/", publicBasePath = "$global/$pkgname/", sign = 0)
public class AutoLoginActivity extends DialogActivity implements View.OnClickListener, com.jaldara.sdk.core.c.c {

	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_logindialog_username)
	private TextView mzw_sdk_logindialog_username;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_logindialog_operation)
	private LinearLayout mzw_sdk_logindialog_operation;
	private Activity mContext;

	/**
	 * Set by the user's tap or by onCancel, and cleared by onStart. A delayed login skips its
	 * request, and a later non-msg success sends the user to LoginRegistActivity instead.
	 */
	private boolean cancel = false;

	/**
	 * Runs after the 2000 ms delay posted in initBusiness. Nothing is sent if the user cancelled
	 * during that window.
	 */
	final void a(final UserData accountInfo) {
		if (!cancel) {
			// The same session id goes into event 201003 and into the login params, so both carry
			// one value.
			String sessionId = com.jaldara.libs.core.utils.a_2.a();
			com.jaldara.sdk.core.analytics.a_2.a(
					getContext()).a("201003", sessionId);
			Map<String, String> parms = b.a(getContext());
			parms.put("session", sessionId);
			com.jaldara.sdk.manager.account.c.a(
					mContext, accountInfo.isOldversion(), accountInfo.getOpenid(),
					String.valueOf(accountInfo.getFromId()), parms, accountInfo.getFromId(),
					accountInfo.getUserName(), accountInfo.getPwd(), this);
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
		UserData accountInfo = com.jaldara.sdk.manager.account.a_2.a()
				.a(this);
		if (accountInfo == null) {
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
			finish();
		} else {
			// The phone replaces the user name only when f.a(phone) is false and the name contains
			// "mzw".
			if (!com.jaldara.sdk.core.d.f.a(accountInfo.getPhone()) && accountInfo.getUserName().contains("mzw"))
				mzw_sdk_logindialog_username.setText(accountInfo.getPhone());
			else
				mzw_sdk_logindialog_username.setText(accountInfo.getUserName());
			// The 2000 ms delay leaves time to tap the operation area and stop automatic login.
			mzw_sdk_logindialog_operation.postDelayed(new e(this, accountInfo), 2000);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_logindialog_operation: {
			// cancel is set first, so the pending delayed login and any later success are ignored.
			cancel = true;
			com.jaldara.sdk.manager.account.c.a(0);
			com.jaldara.sdk.manager.account.c.a(mContext, null);
			com.jaldara.sdk.core.analytics.a_2.a(getContext()).a("204001");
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
		// A "msg" result opens the poster unless the stored poster_msg matches this message and
		// show_poster is "1". The activity then closes either way.
		if (type.equals("msg")) {
			String title = bundle.getString("title");
			String msg = bundle.getString("msg");
			String isShowPoster = com.jaldara.sdk.core.d.g.a(
					"SETTING_SHARE", "show_poster");
			if (com.jaldara.sdk.core.d.g.a("SETTING_SHARE",
					"poster_msg").equals(com.jaldara.libs.base.datainterface.impl.j.a(msg, "UTF-8"))) {
				if (!"1".equals(isShowPoster))
					startActivity(new Intent(this, PosterActivity.class)
							.putExtra("title", title).putExtra("msg", msg));

			} else
				startActivity(new Intent(this, PosterActivity.class)
						.putExtra("title", title).putExtra("msg", msg));
			finish();
		} else if (!cancel) {
			User data = (User) bundle.getSerializable("user");
			// Reports code 1 and the game token only if a remote callback is registered. A
			// RemoteException is dropped.
			if (com.jaldara.sdk.core.b.a_2.d != null) {
				try {
					com.jaldara.sdk.core.b.a_2.d.onResult(1, data.getGametoken());
				} catch (RemoteException e) {
				}
			}
			com.jaldara.sdk.core.d.c.a(mContext);
			Parmers paramer = new Parmers();
			paramer.put("packageName", getPackageName());
			com.jaldara.sdk.manager.ucenter.a_2.t(this, paramer, this);
		} else {
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onFailure(String type, String errorCode, String message) {
		// finish is called first; the toast and the login screen still appear afterwards. "msg"
		// failures just close.
		finish();
		if (!type.equals("msg")) {
			// Codes g.a and g.b both show the no-network toast, and g.c shows the timeout toast.
			// Any other code shows the server message.
			if (com.jaldara.sdk.core.c.g.a.equals(errorCode)
					|| com.jaldara.sdk.core.c.g.b.equals(errorCode))
				showToast(R.string.olsdk_login_none_network_toast_text,
						Toast.LENGTH_LONG);
			else if (com.jaldara.sdk.core.c.g.c.equals(errorCode))
				showToast(R.string.olsdk_login_timeout_toast_text,
						Toast.LENGTH_LONG);
			else
				showToast(message, Toast.LENGTH_LONG);
			Intent intent = new Intent(this, LoginRegistActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCancel(String type) {
		cancel = true;
	}

	@Override
	public void onFinish(String type) {

	}
	
	

}
