/*
 * Shows a titled page in a WebView using the title, url and web_flag extras from the launching
 * intent. initBeforeView reads the extras, setView sets TAG and the content layout, and injection
 * then binds the WebView. After that, initView sets the title and configures and loads the page.
 * WebView pause, resume and destroy follow the activity lifecycle, and closing a user-protocol
 * page clears the protocol state.
 */
package com.jaldara.sdk.general.base;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ProtocolUtils;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class BaseWebActivity extends TitleDialogActivity {

	private String				url;
	private String				title;

	@ViewInject(id = R.id.mzw_sdk_id_baseweb_webview)
	private WebView				mzw_sdk_id_baseweb_webview;

	int							error			= -1;
	private String				web_flag;
	/**
	 * Compared with the web_flag extra in titleClose.
	 */
	private final static String	FLAG_USER_PROT	= "user_protocol";

	/**
	 * 
	 * 设置WebView
	 */
	@SuppressLint("NewApi")
	private void setupWebView() {
		WebSettings webSettings = mzw_sdk_id_baseweb_webview.getSettings();
		// JavaScript is enabled so that page scripts can reach the jsGift interface added below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		// exposes sendGiftCode to page scripts as "jsGift"
		mzw_sdk_id_baseweb_webview.addJavascriptInterface(this, "jsGift");
		mzw_sdk_id_baseweb_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		mzw_sdk_id_baseweb_webview.setWebChromeClient(new WebChromeClient());
		// setLayerType exists only from API 11, so software rendering is requested only there.
		if (Build.VERSION.SDK_INT >= 11) {
			mzw_sdk_id_baseweb_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// The long-click listener receives this activity.
		mzw_sdk_id_baseweb_webview.setOnLongClickListener(new WebLongClickListener(this));

		mzw_sdk_id_baseweb_webview.loadUrl(url);
		mzw_sdk_id_baseweb_webview.setWebViewClient(new WebClient(this));
	}

	@Override
	public void initBeforeView() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		web_flag = getIntent().getStringExtra("web_flag");
	}

	@Override
	public void initView() {
		setTitle(title);
		setupWebView();
	}

	/**
	 * Back always finishes the activity and never steps back through the WebView history.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mzw_sdk_id_baseweb_webview != null) {
			// Runs after super.onDestroy, so HTTP requests are already cancelled when the WebView
			// is released.
			mzw_sdk_id_baseweb_webview.destroy();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();
		if (mzw_sdk_id_baseweb_webview != null) {
			mzw_sdk_id_baseweb_webview.onPause();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();
		if (mzw_sdk_id_baseweb_webview != null) {
			mzw_sdk_id_baseweb_webview.onResume();
		}
	}

	@JavascriptInterface
	@SuppressLint("NewApi")
	public void sendGiftCode(String code) {
		ClipboardManager cb;
		if (Build.VERSION.SDK_INT >= 11) {
			cb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			cb.setText(code);
			showToast(getString(R.string.mzw_sdk_message_newgift_copied));
		}
	}

	@Override
	public void setView() {
		// TAG is set here because the base onCreate calls setView before registering under TAG.
		TAG = BaseWebActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_activity_webview);
		super.setView();
	}

	@Override
	public void titleBack() {
		finish();
	}

	@Override
	public void titleClose() {
		// Protocol state is cleared only when the page was opened with the user_protocol flag;
		// every close then continues to the parent handler.
		if (FLAG_USER_PROT.equals(web_flag)) {
			ProtocolUtils.clearProtocol();
		}
		super.titleClose();
	}

}
