/*
 * Watches page titles in the wap payment WebView to spot the one-click success page and finish the
 * payment from there.
 */
package com.jaldara.sdk.business.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WapPayChromeClient extends WebChromeClient {

	final WapPayActivity activity;
	
	WapPayChromeClient(WapPayActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		
		SharedPreferences spf = activity.getSharedPreferences("pay_once", Context.MODE_PRIVATE);
		// 目前状态
		String lastReceivedTitle = spf.getString("title", "");
		String lastOriginalUrl = spf.getString("originalurl", "");
		
		Log.i("xg_title", "title:" + title + ",url:" + view.getOriginalUrl());
		
		// 判断支付后结果
		try {
			// 成功：同 WapPayWebViewClient 的 successnotify，只处理一次
			if (title.equals("一键支付") && view.getOriginalUrl().contains("/query/pay/success") && activity.finishFlag) {
				// Runs only when the title is exactly "一键支付", the original URL contains the
				// success query path and finishFlag is still set.
				activity.onPayComplete();
			}
		} catch (Throwable e) {
			// The catch takes any Throwable, so a null title or original URL ends in a printed
			// stack trace rather than a crash.
			e.printStackTrace();
		}
		 
	}

}
