/*
 * Contract for pages that PageUtils launches by class inside DialogActivity or MzwActivity. Its
 * method signatures mirror Activity lifecycle, view, resource, result and key calls, so page code
 * reads like Activity code. PageUtils tracks the page objects passed to putPage and ends them
 * through finish() in closeAll.
 */
package com.jaldara.sdk.general.page;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 绘制页面
 * 
 *
 */
public interface ActivityPage {

	public void onCreate(Bundle savedInstanceState);
	public void setContentView(int layoutResID);
	public void setContentView(View view);
	public Context getContext();
	public Resources getResources();
	public void onBackPressed();
	public void onResume();
	public void onPause();
	public void finish();
	public View findViewById(int id);
	public Intent getIntent();
	public void onStop();
	public void onDestroy();
	public boolean isRecord();
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	public LayoutInflater getLayoutInflater();
	public void setTheme(int resid);
	public boolean onKeyDown(int keyCode, KeyEvent event);
}
