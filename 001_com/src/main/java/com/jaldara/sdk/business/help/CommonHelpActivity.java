/*
 * Shows a help page in a WebView inside a titled dialog activity. initBeforeView reads the
 * "help_title" and "help_act" extras and builds the device parameters. Unless the channel from
 * AppInfoUtils.getCps is "mzw", the page URL is AppConfig.helpUrl; on that channel a request is
 * sent, and HelpUrlCallback stores a signed URL in url and calls initView to load it.
 * HelpWebViewClient switches the loading, content and error layouts through the shared error and
 * isInit fields. The WebView follows the activity's pause, resume and destroy calls.
 */
package com.jaldara.sdk.business.help;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;

/**
 * 说明：帮助中心页面
 * 
 */
@SuppressLint({ "ResourceAsColor", "NewApi", "SimpleDateFormat" })
public class CommonHelpActivity extends TitleDialogActivity {

	private String title;
	private String actfunction;
	
	@ViewInject(id = R.id.mzw_sdk_id_common_activity_help_webView1) private WebView webView;
	
	@Override
	public void setView() {
		TAG = CommonHelpActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_id_common_activity_help);
		super.setView();
	}

	// Package-private so HelpUrlCallback can set it before calling initView; initWebView loads
	// whatever it holds at that moment.
	String url;
	// Last WebView error code, where -1 means no error. HelpWebViewClient resets it on each page
	// start and checks it when the page finishes.
	int error = -1;
	// 首次加载完成时暂停、恢复一次webview
	boolean isInit = false;

	@Override
	public void initBeforeView() {
		title = getIntent().getStringExtra("help_title");
		actfunction = getIntent().getStringExtra("help_act");
        User user             = AccountManager.getCurrentUser();
		Map<String, String> param = ParamBuilder.getDeviceInfo();
        if(user != null){
			param.put("uesrid", user.getUserid());
        }
		
		// Only "mzw" takes the signed-URL path; any other channel value, including null, uses the
		// fixed help address.
		if(!"mzw".equals(AppInfoUtils.getCps(this))){
			this.url = AppConfig.helpUrl;
		}else{
			param.put("act", "help");
			// actfunction is forwarded only for "bonus" and "ecard"; any other value, or a missing
			// extra, leaves it out.
			if("bonus".equals(actfunction)||"ecard".equals(actfunction)){
				param.put("actfunction", actfunction);
			}
			
			// The access token is sent only when there is a current user.
			if(user != null){
				param.put("accesstoken", user.getAccesstoken());
			}
			// The URL arrives asynchronously; HelpUrlCallback signs this same param map with the
			// response.
			HttpHelper.request(this, new HelpUrlCallback(this, param), false);
		}
	}

	@Override
	public void initView() {
		setTitle(title);
		hidenTitleClose();
		initWebView();
		super.initView();
	}

	@SuppressLint("NewApi")
	private void initWebView() {
		WebSettings webSettings = webView.getSettings();// 启用设置
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webView.setWebChromeClient(new WebChromeClient());
		if (Build.VERSION.SDK_INT >= 11) {
			// setLayerType exists only from API 11, hence the guard; the WebView is then drawn in
			// software.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.loadUrl(url);
		webView.setOnLongClickListener(new HelpLongClickListener(this));
		webView.setWebViewClient(new HelpWebViewClient(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}
	
}
