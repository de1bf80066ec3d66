package com.jaldara.sdk.business.login;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.c.b;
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
		cReceiver = new CodeReceiver(new a_2(this));
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.jaldara.code");
		registerReceiver(cReceiver, iFilter);
		// 15 000 ms total at 1000 ms per tick gives 15 ticks. It must exist before d() runs,
		// because d() starts it.
		mTimer = new b_2(this, 1000 * 15, 1000);
		d();
	}

	void a(View v) {
		finish();
	}

	private void d() {
		Map<String, String> parms = new HashMap<String, String>(
				b.a(getContext()));
		com.jaldara.sdk.manager.account.c.a(parms,
				phoneNumber, new c(
						this));
		mTimer.start();
	}

	protected void a() {
		// Event 202001 is logged with 1 as the third argument when i.a returns non-empty text, and
		// 0 otherwise.
		if (TextUtils.isEmpty(com.jaldara.sdk.core.d.i
				.a(getContext()))) {
			com.jaldara.sdk.core.analytics.a_2
					.a(getContext()).a(
							"202001", phoneNumber, 0, 1);
		} else {
			com.jaldara.sdk.core.analytics.a_2
					.a(getContext()).a(
							"202001", phoneNumber, 1, 1);
		}

		com.jaldara.sdk.manager.account.c.a(
				this, b.a(this),
				phoneNumber, "", code,
				new d(this, this));
	}

	@Override
	public void setView() {
		TAG = AutoBindPhoneActivity.class.getSimpleName();
		a(R.layout.olsdk_login_by_phone_auto);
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
		// The static flag is cleared whenever no code was received. Both finish and onDestroy do
		// this, so a destroy without finish still resets it.
		if (TextUtils.isEmpty(code)) {
			com.jaldara.sdk.manager.account.c.a = false;
		}
		try {
			unregisterReceiver(cReceiver);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		mTimer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back goes through finish, so the 201 result and the flag reset still apply.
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
			com.jaldara.sdk.manager.account.c.a = false;
		}
		// Result 201 is returned on every finish, whether or not binding succeeded.
		setResult(201);
		super.finish();
	}

}
