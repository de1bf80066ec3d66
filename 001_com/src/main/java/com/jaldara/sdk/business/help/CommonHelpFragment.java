/*
 * Fragment form of the help page, showing the help site in a WebView. newInstance stores a URL in
 * the arguments, and initBeforeView reads it. The URL is then replaced either by AppConfig.helpUrl
 * when the channel from AppInfoUtils.getCps is not "mzw", or on that channel by the signed URL
 * that HelpFragmentUrlCallback sets before calling initView. FragmentWebViewClient updates the
 * shared error and isInit fields to switch between the loading, content and error layouts. The
 * WebView follows the fragment's pause, resume and destroy calls.
 */
package com.jaldara.sdk.business.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;

/**
 * 帮助中心页面（Fragment）
 * */
public class CommonHelpFragment extends BaseFragment {

	@ViewInject(id = R.id.mzw_sdk_id_fragment_common_help_webView) private WebView webView;
	
	private Activity activity;
	
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_id_fragment_common_help, container,false);
	}
	
	/**
	 * The URL travels in the argument Bundle under "url" so that initBeforeView can read it back
	 * through getArguments.
	 */
	public static CommonHelpFragment newInstance(String url){
		CommonHelpFragment fragment = new CommonHelpFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        fragment.setArguments(b);
        return fragment;
	}
	
	/**
	 * Written by HelpFragmentUrlCallback on the "mzw" channel and loaded by initWebView.
	 */
	String url;
	/**
	 * -1 means no error. FragmentWebViewClient stores the WebView error code here and clears it
	 * when a page starts.
	 */
	int error = -1;
	// 首次加载完成时暂停、恢复一次webview
	boolean isInit = false;

	@Override
	public void initBeforeView() {
		// Kept because the channel check and the HTTP request both need a Context.
		activity=getActivity();
		url = getArguments().getString("url");
		
		User user             = AccountManager.getCurrentUser();
		// The token is read only when a user is logged in; otherwise it stays null.
		String token          = user != null ? user.getAccesstoken() : null;
		Map<String, String> param = ParamBuilder.getDeviceInfo();
        if(user != null){
			param.put("uesrid", user.getUserid());
        }
		
		if(!"mzw".equals(AppInfoUtils.getCps(activity))){
			this.url = AppConfig.helpUrl;
		}else{
			param.put("act", "help");
			// Unlike CommonHelpActivity, no actfunction entry is sent here, and the token entry is
			// put even when token is null.
			param.put("accesstoken", token);
			HttpHelper.request(activity, new HelpFragmentUrlCallback(this, param), false);
		}
		
	}

	@Override
	public void initView() {
		// HelpFragmentUrlCallback also calls this once the signed URL is in url, so the WebView is
		// configured and loads that address.
		initWebView();
	}

	@SuppressLint("NewApi")
	private void initWebView() {
		WebSettings webSettings = webView.getSettings();// 启用设置
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webView.setWebChromeClient(new WebChromeClient());
		// setLayerType was added in API 11 (HONEYCOMB), so older devices skip software rendering.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		webView.loadUrl(url);
		webView.setOnLongClickListener(new FragmentLongClickListener(this));
		webView.setWebViewClient(new FragmentWebViewClient(this));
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
