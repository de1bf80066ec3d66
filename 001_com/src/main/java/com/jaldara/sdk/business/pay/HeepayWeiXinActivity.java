/*
 * Runs a WeChat payment page inside a WebView and reacts to the order-query result. initBeforeView
 * turns the start extras into an Order and reads title, url, orderid and web_flag. initView then
 * configures the WebView, exposes this activity to page scripts as "wapPayCallBack", loads url and
 * installs HeepayWebViewClient. Of the HttpCallback methods only onSuccess acts: a
 * "HEEPAY_QUERYORDER" reply decides between the success screen and cancelling. The back key and
 * the back arrow mark the order cancelled and show the quit toast; the close button defers to
 * PayExitHandler.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseWebActivity;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

public class HeepayWeiXinActivity extends TitleDialogActivity implements HttpCallback {

	Order mOrder;

	@ViewInject(id = R.id.mzw_sdk_id_wappay_webview)
	private WebView mzw_sdk_id_wappay_webview;

	private String url;

	private String title;

	String orderid;

	private Bundle datas;

	private String web_flag;

	boolean finishFlag = true;

	String heeepaytype = "heepay_wx_query";

	@SuppressLint("NewApi")
	private void initWebView() {
		// JavaScript, DOM storage, script-opened windows and plugins are all switched on before
		// the page loads.
		WebSettings webSettings = mzw_sdk_id_wappay_webview.getSettings();
		// 设置js可用
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		mzw_sdk_id_wappay_webview.addJavascriptInterface(this,
				"wapPayCallBack");
		// 允许js自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 开启DOM storage API功能
		webSettings.setDomStorageEnabled(true);
		// 启用插件
		mzw_sdk_id_wappay_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 使用软件绘制
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// setLayerType exists from API 11, hence the version guard; the view is drawn in
			// software.
			mzw_sdk_id_wappay_webview
					.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// 混合内容按兼容模式加载
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setMixedContentMode exists from API 21; compatibility mode lets a secure page load
			// some insecure content.
			mzw_sdk_id_wappay_webview.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		//禁止长按网页webview
		mzw_sdk_id_wappay_webview.setOnLongClickListener(new HeepayLongClickBlocker(this));
		
		mzw_sdk_id_wappay_webview.loadUrl(url);
		bindWebViewClient();
	}

	/**
	 * Kept separate and protected so a subclass can supply a different client.
	 */
	protected void bindWebViewClient() {
		mzw_sdk_id_wappay_webview.setWebViewClient(new HeepayWebViewClient(this));
	}

	@Override
	public void initBeforeView() {
		datas = getIntent().getExtras();
		// The whole extras bundle is kept in datas because onSuccess later forwards it to the
		// success screen.
		mOrder = OrderConverter.fromBundle(datas);
		title = (String) getIntent().getStringExtra("title");
		url = (String) getIntent().getStringExtra("url");
		orderid = (String) getIntent().getStringExtra("orderid");
		web_flag = (String) getIntent().getStringExtra("web_flag");
	}

	@Override
	public void initView() {
		setTitle(title);
		initWebView();
	}

	@Override
	public void onBackPressed() {
		// The base handling runs first, then the order is marked cancelled and the toast is shown.
		super.onBackPressed();
		PayCancelHandler.markCancelled(mOrder);
		showCustomToast(R.layout.mzw_sdk_quit_pay_layout);
	}

	@Override
	public void titleBack() {
		PayCancelHandler.markCancelled(mOrder);
		showCustomToast(R.layout.mzw_sdk_quit_pay_layout);
		finish();
	}

	@Override
	public void titleClose() {
		PayExitHandler.show(
				this, mOrder);
	}

	@Override
	public void setView() {
		TAG = BaseWebActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_payment_wap_activity);
		super.setView();
	}

	@Override
	public void onStart(String requestTag) {

	}

	@Override
	public void onCancel(String requestTag) {

	}

	@Override
	public void onSuccess(String requestTag, Bundle datas) {
		// Other request tags are ignored. The datas parameter holds the query reply, while
		// this.datas is the original start bundle.
		if ("HEEPAY_QUERYORDER".equals(requestTag)) {
			int payed = datas.getInt("payed");
			// A "payed" value of 1 counts as paid; any other value, including a missing key read
			// as 0, cancels the order and closes the screen.
			if (payed == 1) {
				finishFlag = false;
				MzwApplication.getInstance().refreshUserData();
				PayCancelHandler.markPaid(mOrder);
				Intent intent = new Intent(this, PaySuccessActivity.class);
				// result_state 1 is added to the start extras so PaySuccessActivity receives the
				// order data plus the outcome.
				this.datas.putInt("result_state", 1);
				intent.putExtras(this.datas);
				startActivity(intent);
			} else {
				finishFlag = true;
				PayCancelHandler.markCancelled(mOrder);
				finish();
			}

		}
	}

	@Override
	public void onFailure(String requestTag, String status, String msg) {

	}

	@Override
	public void onFinish(String requestTag) {

	}
}
