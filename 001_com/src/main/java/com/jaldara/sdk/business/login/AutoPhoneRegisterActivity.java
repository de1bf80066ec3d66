/*
 * Runs a dialog that registers the phone number passed in the "number" intent extra. Setup
 * registers a receiver for the "com.jaldara.code" broadcast, sends a verification code and starts
 * a 15-second countdown. The helper listeners, receiver callback and timer are all handed this
 * activity. registerPhone sends the current code field to AccountManager.registerFast along with
 * device info and a fresh session id. initBusiness must build mTimer before it calls
 * sendVerifyCode, which starts the timer.
 */
package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.phonecode.CodeReceiver;

import java.util.HashMap;
import java.util.Map;

public class AutoPhoneRegisterActivity extends DialogActivity{

	/**
	 * While this stays empty or null, both finish and onDestroy clear AccountManager.show.
	 */
	String code ;
	private String phoneNumber;

	@ViewInject(id=R.id.olsdk_login_by_phone_tips)
	TextView olsdk_login_by_phone_tips;

	CodeReceiver cReceiver;
	CountDownTimer mTimer;

	private void sendVerifyCode() {
		// The copy constructor gives this request its own map, separate from the device-info map.
		final HashMap<String, Object> userlogin = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
		AccountManager.sendCode(userlogin, phoneNumber, new RegisterVerifyCodeListener(this));
		mTimer.start();
	}

	protected void registerPhone() {
		// Both branches log event "202001"; the third argument is 0 when no IMEI is available and
		// 1 otherwise.
		if(TextUtils.isEmpty(SystemInfoUtils.getImei(getContext()))){
			AnalyticsHelper.getInstance(this).bindLog("202001", phoneNumber, 0, 1);
		}else{
			AnalyticsHelper.getInstance(this).bindLog("202001", phoneNumber, 1, 1);
		}
		// The same id goes into the "201008" login log and the "session" request parameter, so the
		// two can be matched.
		String sessionId = UuidUtils.randomUuid();
		AnalyticsHelper.getInstance(getContext()).loginLog("201008", sessionId);
		Map<String, String> build = ParamBuilder.getDeviceInfo();
		build.put("session", sessionId);
		AccountManager.registerFast(this, build, 4, phoneNumber, "", code, new RegisterPhoneListener(this,this));
	}

	@Override
	public void initBusiness() {
		phoneNumber = getIntent().getStringExtra("number");
		cReceiver = new CodeReceiver(new RegisterCodeCallback(this));
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.jaldara.code");
		registerReceiver(cReceiver, intentFilter);
		// 15000 ms total at 1000 ms intervals gives 15 ticks.
		mTimer = new RegisterCountDownTimer(this,15000L,1000L);
		sendVerifyCode();
	}

	@Override
	public void finish() {
		if(TextUtils.isEmpty(code)){
			AccountManager.show = false;
		}
		// Result 201 is set on every exit, including the back key.
		setResult(201);
		super.finish();
	}

	@Override
	public void initView() {
		olsdk_login_by_phone_tips.setText(Html.fromHtml(getResources().getString(R.string.olsdk_login_by_phone_tips_text)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(TextUtils.isEmpty(code)){
			AccountManager.show = false;
		}
		try {
			// unregisterReceiver throws if the receiver is not registered; catching it lets mTimer
			// still be cancelled.
			unregisterReceiver(cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		mTimer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back goes through finish so the result and flag handling run; returning true consumes
		// the key.
		case KeyEvent.KEYCODE_BACK: 
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setView() {
		TAG = AutoPhoneRegisterActivity.class.getSimpleName();
		setContentView(R.layout.olsdk_login_by_phone_auto);
	}
	
	




}
