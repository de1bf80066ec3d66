/*
 * Shows a fixed policy page in a full-size WebView inside a titled dialog, with JavaScript and DOM
 * storage enabled. Long clicks and page navigation are handed to PolicyLongClickListener and
 * PolicyWebViewClient.
 */
package com.jaldara.sdk.business.login;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.base.TitleDialogActivity;

public class PrivacypolicyActiviy extends TitleDialogActivity {

	private WebView mzw_sdk_id_active_fullwebview;
	private String url;

	@Override
	public void setView() {
		TAG = LoginPhoneLoginActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_activity_active_fullwebview);
		super.setView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_privacy_policy));
		url = "http://topic.sdkvendor.example/agreement.html";
		mzw_sdk_id_active_fullwebview = (WebView) findViewById(R.id.mzw_sdk_id_active_fullwebview);
		mzw_sdk_id_active_fullwebview.loadUrl(url);
		
		// setLayerType exists only from API 11 (HONEYCOMB), so older devices skip the switch to
		// software rendering.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mzw_sdk_id_active_fullwebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		WebSettings webSettings = mzw_sdk_id_active_fullwebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		// Both handlers get this activity, so they can act on it.
		mzw_sdk_id_active_fullwebview.setOnLongClickListener(new PolicyLongClickListener(this));
		mzw_sdk_id_active_fullwebview.setWebViewClient(new PolicyWebViewClient(this));

	}

}
