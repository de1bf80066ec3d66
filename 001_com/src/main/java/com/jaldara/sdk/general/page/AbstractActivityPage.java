package com.jaldara.sdk.general.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.jaldara.sdk.utils.viewparse.ViewInjectable;

/**
 * 页面的基类: 把页面的调用交给宿主Activity(MzwActivity/DialogActivity)
 */
public abstract class AbstractActivityPage implements ActivityPage, ViewInjectable {

	protected Activity activity;

	public AbstractActivityPage(Activity activity) {
		this.activity = activity;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void setContentView(int layoutResID) {
		activity.setContentView(layoutResID);
	}

	public void setContentView(View view) {
		activity.setContentView(view);
	}

	public Context getContext() {
		return activity;
	}

	public Resources getResources() {
		return activity.getResources();
	}

	public void onBackPressed() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void finish() {
		PageUtils.removePage(this);
		activity.finish();
	}

	public View findViewById(int id) {
		return activity.findViewById(id);
	}

	public View findView(int id) {
		return findViewById(id);
	}

	public View getViewById(int id) {
		return findViewById(id);
	}

	public Intent getIntent() {
		return activity.getIntent();
	}

	public void setResult(int resultCode) {
		activity.setResult(resultCode);
	}

	public void onStop() {
	}

	public void onDestroy() {
		PageUtils.removePage(this);
	}

	public boolean isRecord() {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public LayoutInflater getLayoutInflater() {
		return activity.getLayoutInflater();
	}

	public void setTheme(int resid) {
		activity.setTheme(resid);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
