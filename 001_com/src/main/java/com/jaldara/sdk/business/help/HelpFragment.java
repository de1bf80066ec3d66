/*
 * Shows a help page inside a WebView. initBeforeView picks the address: for any channel other than
 * "mzw" it swaps in AppConfig.helpUrl. For "mzw" it keeps the url argument and sends an HttpHelper
 * request through a HelpUrlHandler that holds this fragment and the device-info parameters.
 * initView then configures the WebView and loads whatever url holds at that moment. The lifecycle
 * overrides pass pause, resume and destroy on to the WebView.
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
import android.webkit.WebViewClient;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;

import java.util.Map;
import com.jaldara.sdk.R;

/**
 * @ClassName: HelpFragment
 * @Description: 帮助说明
 */
public class HelpFragment extends BaseFragment {

	int error = -1;
	/**
	 * Filled in initBeforeView from the "url" argument or AppConfig.helpUrl, and read once when
	 * initWebView calls loadUrl.
	 */
	String url;

	boolean isInit = false;

	/**
	 * 加载网页阅读
	 */
	@SuppressLint("NewApi")
	private void initWebView() {
		mzw_sdk_id_help_webview.getSettings().setJavaScriptEnabled(true);
		mzw_sdk_id_help_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		mzw_sdk_id_help_webview.setWebChromeClient(new WebChromeClient());
		// setLayerType exists only from API 11, so the call is guarded here and
		// @SuppressLint("NewApi") keeps lint quiet about it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mzw_sdk_id_help_webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE,
					null);
		}
		mzw_sdk_id_help_webview.loadUrl(url);
		// Returning true consumes every long press, so the WebView's own long-press handling does
		// not run.
		mzw_sdk_id_help_webview.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		// Returning false lets the WebView load each followed link itself instead of handing it to
		// another app.
		mzw_sdk_id_help_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

		});
	}

	/**
	 * 帮助采用
	 */
	public static HelpFragment newInstance(String url) {
		// The url travels in the arguments Bundle under "url", the key initBeforeView reads back.
		HelpFragment fragment = new HelpFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	private Activity relyActivity;

	/** 子类获取Activity的替代方案 */
	@Override
	public void initBeforeView() {
		relyActivity = getActivity();

		// Every non-"mzw" channel ignores the passed url and always opens the fixed help page from
		// AppConfig.helpUrl.
		url = getArguments().getString("url");

		final User user = AccountManager.getCurrentUser();
		String accesstoken = user != null ? user.getAccesstoken() : null;
		Map<String, String> postParams = ParamBuilder.getDeviceInfo();
		if (user != null)
			postParams.put("uesrid", user.getUserid());
		if (!"mzw".equals(AppInfoUtils.getCps(relyActivity))) {
			url = AppConfig.helpUrl;
		} else {
			// Only this branch sends the request; accesstoken is null when there is no current
			// user.
			postParams.put("act", "help");
			postParams.put("accesstoken", accesstoken);
			HttpHelper.request(getActivity(), new HelpUrlHandler(this, postParams), false);
		}

	}

	@Override
	public void initView() {
		initWebView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mzw_sdk_id_help_webview != null)
			mzw_sdk_id_help_webview.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mzw_sdk_id_help_webview != null)
			mzw_sdk_id_help_webview.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mzw_sdk_id_help_webview != null)
			mzw_sdk_id_help_webview.onResume();
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater
				.inflate(R.layout.mzw_sdk_id_auth_fragment, container, false);
	}

	@ViewInject(id = 2131296572)
	private WebView mzw_sdk_id_help_webview;

}
