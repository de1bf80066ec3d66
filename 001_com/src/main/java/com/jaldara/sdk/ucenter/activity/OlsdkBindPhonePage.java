/*
 * Binds a phone number to the current account in the user center: it requests an SMS verification
 * code for the entered number, then sends the number, code, user id and access token. The bind
 * button calls getVerifyCode while the code layout is hidden and bindPhone once it is shown, and
 * network results return through prepare, action and error. An SMS broadcast caught by
 * codeReceiver fills in the code and binds without a click if it arrives within ReceiverTimer's 20
 * seconds. ReSendTimer counts 60 seconds down on the resend button after each code request.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.impl.ImageLoader;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

/**
 * 
 * ol砂手机绑定页面
 * 
 * 
 */
public class OlsdkBindPhonePage extends AbstractTitleActivityPage implements
										OnClickListener,IUserCenterImpl{

	@ViewInject(id=R.id.userIconImage)
	private ImageView mUserIcon;
	
	@ViewInject(id=R.id.userName)
	private TextView mUserName;
	
	@ViewInject(id=R.id.ucenter_bind_phone_bet)
	private BlockEditText mBindPhoneBet;
	
	@ViewInject(id=R.id.bindPrompt)
	private TextView mBindPrompt;
	
	@ViewInject(id=R.id.bindButton)
	private Button mBindButton;
	
	@ViewInject(id=R.id.olsdk_resend_code_btn)
	private Button reSendBtn;
	
	@ViewInject(id=R.id.olsdk_code_bet)
	private BlockEditText mCodeBet;
	
	@ViewInject(id=R.id.ucenter_veritycod_layout)
	private LinearLayout mVerityCodeLayout;
	
	private User user;

	private SDKTextDialog mSuccessDialog;
	
	private SDKLoadingDialog mLoadingDialog;
	
	private SDKTextDialog mErrorDialog;

	private ReSendTimer sendTimer;

	/**
	 * Last code delivered by SMS; stays null until one arrives.
	 */
	private String code;

	private CodeReceiver codeReceiver;
	
	/**
	 * True while a request comes from the resend button; prepare skips creating the loading dialog
	 * for such requests.
	 */
	private boolean isResend = false;
	
	private IntentFilter filter;

	private ReceiverTimer receiverTimer;

	/**
	 * Cleared by ReceiverTimer.onFinish, so a code that arrives after the 20-second window is only
	 * filled in, not bound automatically.
	 */
	private boolean isAutoBind = true;
	
	/**
	 * Analytics flags sent by analytics(): autoreadmessage becomes 1 once a code came in by SMS,
	 * and autogetphonenum is 1 when the SIM can be used.
	 */
	private int autoreadmessage = 0;
	
	private int autogetphonenum = 0;
	
	public OlsdkBindPhonePage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(SIMCardInfo.isCanUseSim(activity)){
			autogetphonenum = 1;
		}else{
			autogetphonenum = 0;
		}
		// The user must be loaded first, because initView and initData both read its phone number.
		getUser();
		initView();
		initData();
		initListener();
		registerCodeListener();
	}


	private void registerCodeListener() {
		// The 20-second auto-bind window and the 60-second resend lockout both tick once a second;
		// they are made here so they exist before any click can start them.
		receiverTimer = new ReceiverTimer(20000, 1000);
		sendTimer = new ReSendTimer(60000,1000);
		codeReceiver = new CodeReceiver(new SMSBrocastListener() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				code = intent.getStringExtra("code");
				mCodeBet.setText(code);
				autoreadmessage = 1;
				// Stops the 20-second window so its onFinish cannot clear isAutoBind after the
				// code has arrived.
				receiverTimer.cancel();
				if (isAutoBind) {
					try {
						bindPhone();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					// Past the window the loading dialog is closed, and the user must press the
					// bind button to submit the filled-in code.
					mLoadingDialog.dismiss();
				}
			}
		});
		filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		// Sets the shared AccountManager flag before listening for com.jaldara.code broadcasts,
		// whose code extra carries the digits read above.
		AccountManager.codeFromMzw = true;
		activity.registerReceiver(codeReceiver, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that is not registered throws, so the failure is caught and
		// only logged.
		try {
			activity.unregisterReceiver(codeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getUser() {
		user = AccountManager.getUser();
	}

	private void initView() {
		initContentView(R.layout.olsdk_ucenter_bind_layout);
		// A null or empty stored number means a first binding; otherwise the title says the number
		// is being changed. The same test picks the prompt and button texts in initData and
		// showVerityCodeLayout.
		if ( user.getPhonenumber() == null || user.getPhonenumber().equals("")) {
			setTitleText(getContext().getString(R.string.olsdk_ucenter_bind_title_text_Phone));
		}else{
			setTitleText(getContext().getString(R.string.olsdk_ucenter_change_bind_title_text_phone));
		}
		setShowUCenter(false);
	}

	

	private void setPomptColor(String text) {
		SpannableString span = new SpannableString(text);
		// Colours from index 4 to the end, leaving the first four characters in the default
		// colour; with a four-character label followed by an 11-digit number, exactly the digits
		// are coloured.
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#f19420")), 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mBindPrompt.setText(span);
	}
	
	private void initData() {
		mBindPhoneBet.setInputType(InputType.TYPE_CLASS_PHONE);
		mBindPhoneBet.setLabel(getContext().getString(R.string.olsdk_ucenter_bind_edittext_lable_Phone));
		mBindPhoneBet.setHint(getContext().getString(R.string.olsdk_ucenter_bind_edittext_hint_Phone));
		mBindPhoneBet.setWidgetMargin(25);
		
		mCodeBet.setInputType(InputType.TYPE_CLASS_NUMBER);
		mCodeBet.setHint(getContext().getString(R.string.olsdk_login_quickRegister_checkCode_edittext_hint));
		mCodeBet.setLabel(getContext().getString(R.string.olsdk_login_quickRegister_checkCode_text));
		mCodeBet.setWidgetMargin(25);
		
		if ( user.getPhonenumber() == null || user.getPhonenumber().equals("")) {
			mBindPrompt.setText(getContext().getString(R.string.olsdk_ucenter_bind_prompt_Phone));
		}else{
			setPomptColor(getContext().getString(R.string.olsdk_ucenter_binded_phone_text)+user.getPhonenumber());
		}
		if ( user.getPhonenumber() == null || user.getPhonenumber().equals("")) {
			// For a first binding, the button text depends on whether the SIM can be used and SMS
			// may be read.
			if (SIMCardInfo.isCanUseSim(activity) && SIMCardInfo.hasSMSPermission(activity)) {
				mBindButton.setText(getContext().getString(R.string.olsdk_ucenter_bind_title_text_Phone));
			} else {
				mBindButton.setText(getContext().getString(R.string.olsdk_ucenter_bind_button_text_Phone));
			}
			
		}else{
			mBindButton.setText(getContext().getString(R.string.olsdk_ucenter_change_bind_title_text_phone));
		}
		// Prefills the number field with the number SIMCardInfo reads from the device.
		mBindPhoneBet.setText(SIMCardInfo.getNativePhoneNumber(activity));
		mUserName.setText(user.getUsername());
		ImageLoader.display(mUserIcon, user.getIconpath(), true);
	}
	
	private void initListener() {
		mBindButton.setOnClickListener(this);
		reSendBtn.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bindButton) {
			isResend = false;
			// The code layout stays hidden until a code request is sent, so the first press
			// requests a code and later presses submit it.
			if (mVerityCodeLayout.getVisibility() == View.GONE) {
				getVerifyCode();
			}else {
				bindPhone();
			}
		} else if (id == R.id.olsdk_resend_code_btn) {
			// Resend marks the request so no loading dialog is created and starts the 60-second
			// lockout at once; action starts it again when the server answers.
			isResend = true;
			getVerifyCode();
			sendTimer.start();
		}

	}
	
	private void getVerifyCode(){
		// Validates before any request: an empty number gives one toast, a number
		// RegexUtils.isPhone rejects gives another, and only a valid number is sent with act
		// getphonecode.
		if (mBindPhoneBet.getText().toString().equals("") || mBindPhoneBet.getText() == null ) {
			Toast.makeText(getContext(), "手机号码不能为空", Toast.LENGTH_LONG).show();
		}else if (!RegexUtils.isPhone(mBindPhoneBet.getText().toString())) {
			Toast.makeText(getContext(), "请填入正确的手机号码", Toast.LENGTH_LONG).show();
		}else{
			Parmers parmers = new Parmers();
			parmers.put("act", "getphonecode");
			parmers.put("number", mBindPhoneBet.getText().toString());
			UcenterNetworkController.getInstance(this).controller("getcheckcode", parmers,(Activity) getContext());
			// The code layout appears and the 20-second SMS window starts right after the request
			// is handed to the controller, without waiting for the server's answer.
			showVerityCodeLayout();
			receiverTimer.start();
		}
	}
	
	private void bindPhone() {
		mLoadingDialog.setText(R.string.olsdk_binding_phone);
		// Only a four-character code is sent; anything else gives a toast and no request. The
		// analytics event is logged once the request is handed off, not when the bind succeeds.
		if (mCodeBet.getText().toString().length() != 4) {
			Toast.makeText(getContext(), "请填入正确的4位验证码", Toast.LENGTH_LONG).show();
		}else{
			Parmers parmers = new Parmers();
			parmers.put("act", "bind_phone");
			parmers.put("number", mBindPhoneBet.getText().toString());
			parmers.put("uid", user.getUserid());
			parmers.put("verifycode", mCodeBet.getText().toString());
			
			parmers.put("accesstoken", user.getAccesstoken());
			UcenterNetworkController.getInstance(this).controller("bindphone", parmers,(Activity) getContext());
			analytics();
		}
	}

	private void analytics() {
		AnalyticsHelper.getInstance(activity).bindLog("202001", mBindPhoneBet.getText().toString(), autogetphonenum, autoreadmessage);
	}

	
	private void showVerityCodeLayout(){
		// The hidden number field still holds the number that bindPhone and action read.
		mBindPhoneBet.setVisibility(View.GONE);
		mVerityCodeLayout.setVisibility(View.VISIBLE);
		mCodeBet.setText(code);
		if ( user.getPhonenumber() == null || user.getPhonenumber().equals("")) {
			mBindButton.setText(getContext().getString(R.string.olsdk_ucenter_bind_title_text_Phone));
		}else{
			mBindButton.setText(getContext().getString(R.string.olsdk_ucenter_change_bind_title_text_phone));
		}
		
	}
	
	@Override
	public void action(String controllType, Object content) {
		// A successful bind stores the number just sent, raises the security level to 2, saves the
		// user in both account managers and shows a one-button dialog whose button closes the
		// page.
		if (controllType.equals("bindphone")) {
			mLoadingDialog.dismiss();
			user.setPhonenumber(mBindPhoneBet.getText().toString());
			user.setSecuritylevel(2);
			saveUser();
			mSuccessDialog = SDKDiloagManager.showMsgDialog(this, getContext().getString(R.string.olsdk_bind_phone_success), new OnClickListener() {

				@Override
				public void onClick(View v) {
					mSuccessDialog.dismiss();
					finish();

				}
			}, 0, R.string.olsdk_pay_dialog_fail_iKnow_button_text,null);
			mSuccessDialog.dismissLeftButton();
		} else if(controllType.equals("getcheckcode")){
			// The server accepted the code request, so the resend button is locked for 60 seconds.
			sendTimer.start();
		}
	}
	
	private void saveUser() {
		com.jaldara.sdk.manager.account.AccountManager.getInstance().saveUser(user);
		AccountManager.setUser(user);
	}
	
	
	@Override
	public void prepare() {
		// The loading dialog is created once and reused by later requests; resend requests never
		// create it.
		if (!isResend && mLoadingDialog == null) {
			mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity, R.string.olsdk_getveritycode);
		}
	}

	@Override
	public void error(Result result) {
		// The loading dialog is closed only if it exists and is showing; the server's error
		// message then appears in a one-button dialog.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		mErrorDialog = SDKDiloagManager.showMsgDialog(this, 
				result.getErrmsg(), 
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mErrorDialog.dismiss();
					}
				}, 
				0, 
				R.string.olsdk_pay_dialog_fail_iKnow_button_text,
				null);
		mErrorDialog.dismissLeftButton();
	}

	
	/**
	 * Locks the resend button while counting down and unlocks it at the end; a tick with 45,000 ms
	 * left shows the resend text followed by (45).
	 */
	private class ReSendTimer extends CountDownTimer{

		public ReSendTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			reSendBtn.setText(getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text));
			reSendBtn.setEnabled(true);
			reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			reSendBtn.setText(getContext().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text)+"("+millisUntilFinished/1000+")");
			reSendBtn.setEnabled(false);
			reSendBtn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
		}


		
	}

	/**
	 * Marks the end of the automatic-binding window; its ticks do nothing.
	 */
	private class ReceiverTimer extends CountDownTimer {

		public ReceiverTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
			isAutoBind = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}
	
}
