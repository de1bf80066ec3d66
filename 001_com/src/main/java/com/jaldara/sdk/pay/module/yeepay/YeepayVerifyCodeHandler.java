/*
 * Runs the SMS verification step of a yeepay payment: a dialog collects a numeric code of up to
 * six digits and hands it, as a String, to a YeepayPayHandler, which posts it to the confirm
 * endpoint. The constructor registers a broadcast receiver so that a code delivered by intent
 * fills the field automatically. The receiver is unregistered when the dialog is dismissed or when
 * payment succeeds. showVerifyCodeDialog must be called after construction, because it creates the
 * edit text and send button that the listeners and timer use, and it also requests the first code.
 * A 60-second countdown gates resending.
 */
package com.jaldara.sdk.pay.module.yeepay;

import com.jaldara.sdk.core.http.ApiUrls;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.sdk.general.page.ActivityPage;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKViewDialog;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayHandler;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.general.view.util.DisplayUtils;

import java.util.HashMap;

/**
 * 
 * 易宝支付验证码
 *
 */
public class YeepayVerifyCodeHandler {

	private PayHandler mHandler;
	
	private Activity mActivity;
	
	private EditText mCodeEditText;
	
	private MzwOrder mOrder;
	
	private PayListener mPayListener;
	
	private User mUser;
	
	private SDKViewDialog mVerifyDialog;
	
	private Button mSendButton;
	
	private VerifycodeTimer mTimer;
	
	/**
	 * Passes every callback through to the caller's listener, but on success it first unregisters
	 * the receiver and dismisses the dialog. Each of those steps is wrapped in its own catch, so a
	 * failure there still reaches onPaySuccess; the dismiss listener's second unregister throws,
	 * and that is caught as well.
	 */
	private PayListener mWrapPayListener = new PayListener() {
						
		@Override
		public void onPaySuccess(MzwOrder ord) {
			try{
				mActivity.unregisterReceiver(mReceiver);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mVerifyDialog.dismiss();
					}
				});
			}catch(Exception e){
				e.printStackTrace();
			}
			
			mPayListener.onPaySuccess(ord);
		}
		
		@Override
		public void onPayPrepare() {
			mPayListener.onPayPrepare();
		}
		
		@Override
		public void onPayError(int code, MzwOrder order) {
			mPayListener.onPayError(code, order);
		}
		
		@Override
		public void onPayCanceled(MzwOrder order) {
			mPayListener.onPayCanceled(order);
		}
	};
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			try{
				// An empty or missing code extra is ignored, leaving the field as it was.
				String s = intent.getStringExtra("code");
				if(TextUtils.isEmpty(s)) return;
				// The catch above also covers a broadcast that arrives before showVerifyCodeDialog
				// has set this field.
				mCodeEditText.setText(s);
			}catch(Throwable tr){
				tr.printStackTrace();
			}
			
		}
	};
	
	private DialogInterface.OnDismissListener mDismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			try{
				mActivity.unregisterReceiver(mReceiver);
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
	};
	
	private View.OnClickListener mRightClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String s = mCodeEditText.getText().toString();
			// A blank code shows a hint toast and sends nothing.
			if(s == null || s.trim().equals("")){
				Toast.makeText(v.getContext(), R.string.olsdk_login_quickRegister_checkCode_edittext_hint, Toast.LENGTH_LONG).show();
				return;
			}
			// Passing a String makes YeepayPayHandler take the confirm route.
			mHandler.pay(mActivity, mOrder, mUser, mWrapPayListener, s);
		}
	};
	
	private View.OnClickListener mResendClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// A resend works only after the current countdown has finished; requestVerifyCode then
			// replaces the timer, so the new one starts unfinished.
			if(mTimer.isFinish()){
				Toast.makeText(mActivity, R.string.olsdk_pay_verifycode_sended, Toast.LENGTH_LONG).show();
				requestVerifyCode();
			}
		}
	};
	
	public YeepayVerifyCodeHandler(ActivityPage page, MzwOrder order,PayListener l,User user) {
		mActivity = (Activity) page.getContext();
		mOrder = order;
		mPayListener = l;
		mUser = user;
		mHandler = new YeepayPayHandler();
		IntentFilter filter = new IntentFilter();
		// The action is scoped by the host app's package name; for example, an app com.a.b listens
		// for com.jaldara.sdk.code_com.a.b.
		filter.addAction("com.jaldara.sdk.code_"+mActivity.getPackageName());		
		mActivity.registerReceiver(mReceiver, filter);
	}
	
	private void requestVerifyCode(){
		// A fresh timer on each request resets the finished flag to false.
		mTimer = new VerifycodeTimer();
		BasicGetDao<BaseResponseResult> dao = new BasicGetDao<BaseResponseResult>(ApiUrls.onHost("https://sdk.gamesdk.example/pay/yeepay2/send_verifycode.php"));
		HashMap<String, String> params2 = ParamBuilder.getDeviceInfo();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.putAll(params2);
		map.put("orderid", mOrder.getOrderid());
		dao.putAllParams(map);
		dao.registerListener(new VerifyDaoListener());
		dao.asyncDoAPI();
		
		// The countdown starts as soon as the request is queued, not when the server replies.
		mTimer.start();
	}
	
	public void showVerifyCodeDialog(){
		View view = LayoutInflater.from(mActivity).inflate(R.layout.olsdk_pay_verifycode, null);
		mVerifyDialog = new SDKViewDialog();
		mVerifyDialog.dismissLeftButton();
		mVerifyDialog.build(mActivity, view, mActivity.getResources().getDimensionPixelSize(R.dimen.olsdk_dialog_pay_verify_width), mActivity.getResources().getDimensionPixelSize(R.dimen.olsdk_dialog_pay_verify_height));
		mVerifyDialog.setRightTextId(R.string.olsdk_pay_verifycode_confirm);
		mVerifyDialog.showTitle();
		mVerifyDialog.setRightClickListener(mRightClickListener);
		mVerifyDialog.setOnDismissListener(mDismissListener);
		mVerifyDialog.setShowRightButton(true);
		BlockEditText edt = (BlockEditText) view.findViewById(R.id.olsdk_pay_edit_code);
		mCodeEditText = edt.getEditText();
		mCodeEditText.setHint(R.string.olsdk_pay_verifycode_hint);
		mCodeEditText.setPadding(DisplayUtils.dipToPx(mActivity, 5), 0, 0, 0);
		mCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Limits the entry to six characters, on top of the number input type.
		InputFilter lengthfilter = new InputFilter.LengthFilter(6);
		mCodeEditText.setFilters(new InputFilter[]{lengthfilter});
		
		mSendButton = (Button) view.findViewById(R.id.olsdk_verify_code_btn);
		mSendButton.setOnClickListener(mResendClickListener );
		mVerifyDialog.show();
		
		// The first code is requested as soon as the dialog is shown.
		requestVerifyCode();
	}
	
	/**
	 * The result of a send is not acted on here; errors go only to the base listener's own
	 * handling.
	 */
	private class VerifyDaoListener extends BaseLoadListener{

		@Override
		public void onError(Result result) {
			super.onError(result);
		}

		@Override
		public void onComplete(IDao.ResultType arg1) {
			
		}
		
	}
	
	private class VerifycodeTimer extends CountDownTimer{

		private boolean mFinish;
		
		public VerifycodeTimer(){
			// Runs for 60 seconds in total, ticking once per second.
			super(60*1000, 1000);
		}
		
		@Override
		public void onFinish() {
			// Makes resend available again and restores the button's normal look.
			mFinish = true;
			mSendButton.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
			mSendButton.setText(R.string.olsdk_ucenter_mail_resendtext);
		}

		@Override
		public void onTick(long ss) {
			// Shows the remaining whole seconds, so 59999 ms left displays 59, and keeps the
			// button in its unclickable colour while the countdown runs.
			mSendButton.setText(mSendButton.getContext().getResources().getString(R.string.olsdk_pay_verifycode_wait,(ss /1000)));
			mSendButton.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);
		}
		
		public boolean isFinish(){
			return mFinish;
		}
	}
}
