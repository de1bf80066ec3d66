/*
 * Binds a phone number, taken from the "number" extra, to the device as soon as the activity
 * starts. initBusiness registers a receiver for code broadcasts, builds a countdown timer and
 * calls d(), which requests a code for that number and starts the timer. a() logs event 202001 and
 * sends the device-bind request with the current code. Finishing or destroying the activity while
 * code is still empty clears AccountManager.show, and every finish returns result 201.
 */
package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PhoneUtils;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.phonecode.CodeReceiver;

import java.util.HashMap;
import java.util.Map;

public class AutoBindPhoneActivity extends TitleDialogActivity {

	@ViewInject(id = R.id.olsdk_login_by_phone_tips)
	private TextView olsdk_login_by_phone_tips;
	@ViewInject(id = R.id.loadingText)
	private TextView loadingText;

	private String phoneNumber;
	String code;
	CodeReceiver cReceiver;
	CountDownTimer mTimer;

	@Override
	public void initBeforeView() {
		phoneNumber = getIntent().getStringExtra("number");
	}

	@Override
	public void initBusiness() {
		// The receiver listens only for the "com.jaldara.code" action. It must be unregistered in
		// onDestroy, where any failure is caught and printed.
		cReceiver = new CodeReceiver(new AutoBindCodeListener(this));
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.jaldara.code");
		registerReceiver(cReceiver, iFilter);
		// 1000 * 15 = 15000 ms in total, with a tick every 1000 ms, so about fifteen ticks. The
		// timer must be built before d() runs, because d() calls mTimer.start().
		mTimer = new AutoBindCountDownTimer(this, 1000 * 15, 1000);
		d();
	}

	void a(View v) {
		finish();
	}

	private void d() {
		// The device info is copied into a new HashMap, so entries added through parms do not
		// change the map returned by getDeviceInfo.
		Map<String, Object> parms = new HashMap<String, Object>(
				ParamBuilder.getDeviceInfo());
		AccountManager.sendCode(parms,
				phoneNumber, new AutoBindSendCodeListener(
						this));
		mTimer.start();
	}

	protected void a() {
		// Event 202001 is logged with 1 as the third argument when the device's own number is
		// known, and 0 otherwise.
		if (TextUtils.isEmpty(PhoneUtils
				.getPhoneNumber(getContext()))) {
			AnalyticsHelper
					.getInstance(getContext()).bindLog(
							"202001", phoneNumber, 0, 1);
		} else {
			AnalyticsHelper
					.getInstance(getContext()).bindLog(
							"202001", phoneNumber, 1, 1);
		}

		AccountManager.deviceBindPhone(
				this, ParamBuilder.getDeviceInfo(),
				phoneNumber, "", code,
				new AutoBindPhoneListener(this, this));
	}

	@Override
	public void setView() {
		TAG = AutoBindPhoneActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_login_by_phone_auto);
		super.setView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_login_device_bind_phone_toast_text));
		olsdk_login_by_phone_tips.setText(Html.fromHtml(getResources().getString(
				R.string.olsdk_guest_update_tips_text)));
		loadingText.setText(R.string.olsdk_login_guest_update_ing_text);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// finish() runs the same check, so the flag is cleared on either path when no code has
		// been stored.
		if (TextUtils.isEmpty(code)) {
			AccountManager.show = false;
		}
		try {
			unregisterReceiver(cReceiver);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Cancelling stops any further ticks once the activity is gone.
		mTimer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and consumes the event by returning true; every other
		// key goes to the superclass.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void finish() {
		if (TextUtils.isEmpty(code)) {
			AccountManager.show = false;
		}
		// 201 is set on every finish, including the one triggered by the back key.
		setResult(201);
		super.finish();
	}

}
