/*
 * Sends a verification code to a given phone number, waits up to 15 seconds for the code to come
 * back as a "com.jaldara.code" broadcast, and then binds the number to the device. onCreate must
 * register the receiver and build the timer before sendCode runs, because sendCode starts the
 * timer and the receiver cancels it. The code field is the shared state. Once set, bind runs. If
 * it is still empty when the page closes, finish and onDestroy clear AccountManager.show. Every
 * close path goes through finish, which always sets result 201.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.login.listener.impl.SimpleAccountListener;
import com.jaldara.sdk.login.utils.SIMCardInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号自动绑定页面。
 * 
 */
public class AutoBindPhonePage extends AbstractRecordTitlePage {

	/**
	 * phoneNumber comes from the launching intent. code stays null until the broadcast delivers
	 * it, and an empty code is read as a failed verification.
	 */
	private String phoneNumber, code;

	TextView olsdk_login_by_phone_tips;

	private TextView loadingText;

	CodeReceiver cReceiver;

	/** 定时器：超时未收到验证码则关闭页面 */
	private CountDownTimer mTimer;

	public AutoBindPhonePage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.olsdk_login_by_phone_auto);
		// The intent must carry a bundle under "data" with the number under "number". If the
		// bundle is missing, getBundleExtra returns null and the next line throws.
		Bundle data = getIntent().getBundleExtra("data");
		phoneNumber = data.getString("number");
		setShowUCenter(false);
		setTitleText(R.string.olsdk_login_device_bind_phone_toast_text);
		initView();
		setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The receiver unregisters itself first, so a repeated broadcast cannot start a second
		// bind. The try/catch is needed because onDestroy unregisters again, and unregistering
		// twice throws. code is stored before the isFinishing check, so even a closing page
		// records that a code arrived.
		cReceiver = new CodeReceiver(new SMSBrocastListener() {

			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					activity.unregisterReceiver(cReceiver);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				code = intent.getStringExtra("code");
				if (!activity.isFinishing()) {
					mTimer.cancel();
					bind();
				}
			}
		});
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		activity.registerReceiver(cReceiver, filter);
		// The timer fires onFinish after 15000 ms. The 1000 ms tick does nothing.
		mTimer = new CountDownTimer(15000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() { // 定时器完成后，如果还是没有读取到验证码，则关闭页面
				if (TextUtils.isEmpty(code)) {
					onClose(null);
				}
			}
		};
		// sendCode is called last, so the receiver and timer already exist when it runs.
		sendCode();
	}

	private void sendCode() {
		Map<String, Object> params = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
		// If the send request reports an error, the page closes and shows a toast.
		AccountManager.sendCode(params, phoneNumber, new BaseLoadListener() {
			@Override
			public void onError(Result result) {
				super.onError(result);
				finish();
				Toast.makeText(getContext(), R.string.olsdk_send_code_toast_error_text, Toast.LENGTH_LONG).show();
			}
		});
		// The timer is started right after the request call, not on its success.
		mTimer.start();// 启动定时器，超时未收到验证码则关闭页面
	}

	private void initView() {
		olsdk_login_by_phone_tips = (TextView) getViewById(R.id.olsdk_login_by_phone_tips);
		loadingText = (TextView) getViewById(R.id.loadingText);
		olsdk_login_by_phone_tips.setText(Html.fromHtml(getResources().getString(R.string.olsdk_guest_update_tips_text)));
		loadingText.setText(R.string.olsdk_login_guest_update_ing_text);

	}

	/**
	 * 绑定手机号
	 */
	protected void bind() {
		// The third analytics argument is 1 when the SIM reports its own number and 0 when it does
		// not.
		String nativePhone = SIMCardInfo.getNativePhoneNumber(getContext());
		if (TextUtils.isEmpty(nativePhone)) {
			AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber, 0, 1);
		} else {
			AnalyticsHelper.getInstance(getContext()).bindLog("202001", phoneNumber, 1, 1);
		}

		// The code from the broadcast is passed along with an empty string argument. Only a
		// returned state of 2 closes the page; any other state leaves it open.
		AccountManager.deviceBindPhone(activity, ParamBuilder.getDeviceInfo(), phoneNumber, "", code,
				new SimpleAccountListener(activity) {

					public void onComplete(android.os.Bundle values) {
						super.onComplete(values);
						int state = values.getInt("state");
						switch (state) {
						case 2:
							finish();
							break;
						default:
							break;
						}
					}
				});

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This mirrors finish: if the page is torn down without a code, show is cleared. The
		// receiver is then released (guarded, since it may already be gone) and the timer is
		// stopped.
		if (TextUtils.isEmpty(code)) {
			AccountManager.show = false;
		}
		try {
			activity.unregisterReceiver(cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		mTimer.cancel();
	}

	void onClose(View v) {
		finish();
	}

	@Override
	public void finish() {
		if (TextUtils.isEmpty(code)) { // 如果关闭时并没有读到验证码，说明验证失败
			AccountManager.show = false;
		}
		// Result 201 is set on every close, whether binding succeeded or not.
		setResult(201);
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回键直接关闭页面
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
