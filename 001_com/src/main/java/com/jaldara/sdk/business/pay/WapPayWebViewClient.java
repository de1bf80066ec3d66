/*
 * Watches which payment page URL has just finished loading and acts on the owning WapPayActivity:
 * it hides the loading dialog on known gateway pages and handles success or failure notices,
 * guarded by the activity's finishFlag.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.report.OrderReporter;
import com.jaldara.sdk.core.app.MzwApplication;

class WapPayWebViewClient extends WebViewClient {

	final WapPayActivity activity;
	
	WapPayWebViewClient(WapPayActivity activity){
		this.activity=activity;
	}
	
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (url.contains("https://ok.yeepay.com/paymobile/wap/redirect/firstpay")
				|| url.contains("https://www.tenpay.com/v2/html5/basic/paycenter/default/fast/login.shtml")
				) {
			activity.hidenLoadingDialog();
		} else if (url.contains("type=successnotify")) {
			// A notice is acted on only while finishFlag is true; the SMS and failure branches
			// clear it after finishing.
			if (activity.finishFlag) {
				if (url.contains("sms=1")) {
					activity.hidenLoadingDialog();
					// Takes everything after "phone=" to the end, so "...sms=1&phone=13800" yields
					// "13800".
					String number = url.substring(url.indexOf("phone=") + 6,url.length());
					Intent intent = new Intent(activity,VerifycodeCheckActivity.class);
					activity.datas.putString("number", number);
					intent.putExtras(activity.datas);
					activity.startActivity(intent);
					activity.finish();
					activity.finishFlag = false;
				} else {// success
					activity.onPayComplete();
				}
			}
		} else if (url.contains("type=failednotify")) {
			if (activity.finishFlag) {
				// 上报支付结果
				OrderReporter.reportFailure(activity.mOrder);
				 
				activity.hidenLoadingDialog();
				// On failure, every activity the application tracks is closed before the fail
				// toast.
				MzwApplication.getInstance().finishAllActivities();
				activity.showCustomToast(R.layout.mzw_sdk_toast_payfail);
				activity.finish();
				activity.finishFlag = false;
			}
		}
		
	}
	
	public void onPageStarted(WebView view, String url,Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads each link in this same WebView and returns true, so navigation stays in-app.
		view.loadUrl(url);
		return true;
	}

}
