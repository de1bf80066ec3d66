/*
 * Runs one user-center request and hands its outcome back to the calling activity through
 * setResult with a data bundle. The caller's extras give loadingtag, the request parameters under
 * paramers and, for getcheckcode, a uid. When the SIM can be used and SMS can be read, a receiver
 * waits up to 15 seconds after the server answers for the code; with a uid it then binds the phone
 * itself, without one it returns the code. Every result, errors included, comes back as RESULT_OK,
 * and resultTag tells success from error.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.domain.SDKResultText;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.utils.viewparse.ViewInject;

public class OlsdkLoadingPage extends AbstractTitleActivityPage implements OnClickListener,
																		IUserCenterImpl{

	@ViewInject(id=R.id.loadingText)
	private TextView mLoadingText;
	
	@ViewInject(id=R.id.loadingProgressBar)
	private ProgressBar mLoading;
	
	/**
	 * Starts empty, so returning before any SMS arrives sends an empty code.
	 */
	private String code = "";

	private CodeReceiver codeReceiver;

	private IntentFilter filter;

	/**
	 * Request kind from the caller; autoBindPhone and action change it to bindphone, and every
	 * result bundle reports it as controllType.
	 */
	private String loadingTag;
	
	private Parmers parmers;
	
	/**
	 * Created only by registerTimer, so it is null when SMS cannot be read; action guards its
	 * start with the same SIM and permission test.
	 */
	private MyDownTimer receiverTimer;

	private String uid;

	public OlsdkLoadingPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
		init();
		initData();
		requestAction();
	}


	private void requestAction() {
		if ("getcheckcode".equals(loadingTag)) {
			//判断能否读取短信
			if (SIMCardInfo.isCanUseSim(activity) && SIMCardInfo.hasSMSPermission(activity)) {
			//可以读取短信的时候注册短信监听
				registerTimer();
			}
			getCheckCode();
		}
	}

	private void getIntentData() {
		Bundle bundle = getIntent().getExtras();
		// The extras and loadingtag must be present; uid is read only for code requests.
		loadingTag = bundle.getString("loadingtag");
		parmers = (Parmers)bundle.getSerializable("paramers");
		if (loadingTag.equals("getcheckcode")) {
			uid = bundle.getString("uid");
		}
	}
	
	private void init(){
		initContentView(R.layout.olsdk_login_by_phone_auto);
		setTitleText(getContext().getString(R.string.olsdk_loading_title_text));
		setShowUCenter(false);
	}

	private void initData() {
		if ("getcheckcode".equals(loadingTag)) {
			mLoadingText.setText(getContext().getString(R.string.olsdk_loading_page_text01));
		}
	}
	
	
	private void registerTimer() {
		receiverTimer = new MyDownTimer(15000, 1000);
		codeReceiver = new CodeReceiver(new SMSBrocastListener() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
					// An SMS with the code ends the 15-second wait; with a uid from the caller the
					// page binds the phone, otherwise it returns the code at once.
					code = intent.getStringExtra("code");
					receiverTimer.cancel();
					if (uid != null) {
						autoBindPhone();
						mLoadingText.setText("正在绑定");
					}else {
						success(loadingTag, code);
					}
			}
		});
		filter = new IntentFilter();
		filter.addAction("com.jaldara.code");
		AccountManager.codeFromMzw = true;
		activity.registerReceiver(codeReceiver, filter);
	}

	private void getCheckCode() {
		UcenterNetworkController.getInstance(this).controller("getcheckcode",
				parmers,(Activity) getContext());
	}
	
	private void autoBindPhone(){
		// Switching the tag sends the bind answer to action's else branch and makes the result
		// bundle report bindphone.
		loadingTag = "bindphone";
		Parmers bindParmers = new Parmers();
		bindParmers.put("act", "bind_phone");
		// The number comes from the caller's code-request parameters.
		bindParmers.put("number", parmers.get("number"));
		bindParmers.put("uid", uid);
		bindParmers.put("verifycode", code);
		UcenterNetworkController.getInstance(this)
		.controller("bindphone", bindParmers,(Activity) getContext());
	}


	@Override
	public void action(String controllType, Object content) {
		// For a code request, the answer starts the 15-second SMS wait when SMS can be read;
		// otherwise the page returns at once with the empty code.
		if(loadingTag.equals("getcheckcode")){
			if (SIMCardInfo.isCanUseSim(activity) && SIMCardInfo.hasSMSPermission(activity)) {
				receiverTimer.start();
			}else{
				success(loadingTag, code);
			}
		}else {
			loadingTag = "bindphone";
			// content has static type Object, so this picks the overload that reads the server
			// message; calls passing code resolve to the String overload at compile time.
			success(controllType, content);
		}
	}

	@Override
	public void prepare() {
		
	}

	@Override
	public void error(Result result) {
		errorResult(result);
	}
	
	@Override
	public void onClick(View v) {
		// A click returns whatever code is known so far, empty if none.
		success(loadingTag, code);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// 只有能读取短信时才注册过短信监听
		if (codeReceiver != null) {
			activity.unregisterReceiver(codeReceiver);
		}
	}
	//绑定手机完成后返回服务器的结果信息
	private void success(String controllType, Object content) {
		Bundle bundle = new Bundle();
		bundle.putString("controllType", loadingTag);
		bundle.putString("resultTag", "success");
		bundle.putString("result",((SDKResultText)((BasicGetDao) content).getItem()).getMsg());
		Intent intent = new Intent();
		intent.putExtra("data", bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		finish();
	}
	//直接返回短信的key值
	private void success(String controllType, String code) {
		Bundle bundle = new Bundle();
		bundle.putString("controllType", loadingTag);
		bundle.putString("resultTag", "success");
		bundle.putString("code",code);
		Intent intent = new Intent();
		intent.putExtra("data", bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Errors also use RESULT_OK; the caller tells them apart by resultTag error and receives the
	 * Result itself.
	 */
	private void errorResult(Result result){
		Bundle bundle = new Bundle();
		bundle.putString("controllType", loadingTag);
		bundle.putString("resultTag", "error");
		bundle.putSerializable("result", result);
		Intent intent = new Intent();
		intent.putExtra("data", bundle);
		activity.setResult(Activity.RESULT_OK, intent);
		finish();
	}


	private class MyDownTimer extends CountDownTimer {

		public MyDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When 15 seconds pass without an SMS, the page returns with the code still empty.
			success(loadingTag, code);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
		
	}

}
