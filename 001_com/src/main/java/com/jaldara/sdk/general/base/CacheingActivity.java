/*
 * Sets up a fullscreen, untitled base activity, records itself in MzwApplication, and fixes its
 * orientation from the current screen shape. It also stores that orientation in MzwApplication,
 * where the base activities read it in onCreate.
 */
package com.jaldara.sdk.general.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.SystemInfoUtils;

public class CacheingActivity extends BaseActivity{

	public void setOrientationByScreenSize() {
		// Width greater than height selects landscape: 1920x1080 gives landscape, 1080x1920 gives
		// portrait, and a square screen falls to portrait.
		if (SystemInfoUtils.getScreenWidth(this) > SystemInfoUtils.getScreenHeight(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			MzwApplication.getInstance().setOrientationMode(Configuration.ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			MzwApplication.getInstance().setOrientationMode(Configuration.ORIENTATION_PORTRAIT);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags and the no-title feature must be set before super.onCreate, because the
		// base onCreate calls setView, and requestWindowFeature must precede setting the content.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		super.onCreate(savedInstanceState);
		MzwApplication.getInstance().setCacheingActivity(this);
		onBackPressed();
		// This runs after the base onCreate, so the orientation check made there used the mode
		// stored earlier, not the one chosen here.
		setOrientationByScreenSize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	
	

}
