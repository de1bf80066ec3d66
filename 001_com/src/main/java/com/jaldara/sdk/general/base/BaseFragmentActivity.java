/*
 * Gives FragmentActivity subclasses the same startup sequence, orientation handling,
 * MzwApplication registration and request cancellation as BaseActivity. Hooks run in the order
 * initLog, initBeforeView, setView, injection, initView and initBusiness. There is no custom toast
 * helper, and dismissal in hidenLoadingDialog is not guarded by a catch.
 */
package com.jaldara.sdk.general.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.ToastUtil;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.general.view.viewparse.ViewInjector;
import com.jaldara.sdk.general.view.viewparse.ViewFinder;
import com.jaldara.sdk.general.view.views.DialogFactory;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;

public class BaseFragmentActivity extends FragmentActivity implements ViewFinder {

	/**
	 * Registration key used in onCreate; it must be set in a hook that runs before registration,
	 * such as setView.
	 */
	protected String		TAG				= "";
	private ProgressDialogBuilder	mLoadingDialog;

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public Context getContext() {
		return this;
	}

	public void hidenLoadingDialog() {
		if (mLoadingDialog != null) {
			// Unlike BaseActivity, an exception from dismiss propagates to the caller; the field
			// is not cleared, so it still refers to the last dialog shown.
			mLoadingDialog.dismiss();
		}
	}

	public void initBeforeView() {
	}

	public void initBusiness() {
	}

	public void initLog() {
	}

	public void initView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLog();
		// Orientation is requested before any layout is set; modes other than landscape and
		// portrait leave the default.
		if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		initBeforeView();
		setView();
		new ViewInjector().inject(this);
		initView();
		initBusiness();
		MzwApplication.getInstance().addActivity(TAG, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending HTTP requests tied to this activity are cancelled before deregistering.
		HttpHelper.cancelRequests(this);
		MzwApplication.getInstance().removeActivity(TAG + toString());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This keeps getIntent current when the activity is reused.
		setIntent(intent);
	}

	public void setView() {
	}

	public void showLoadingDialog() {
		showLoadingDialog(getString(R.string.mzw_sdk_message_process_waiting));
	}

	public void showLoadingDialog(int rid) {
		showLoadingDialog(getString(rid));
	}

	public void showLoadingDialog(String message) {
		mLoadingDialog = DialogFactory.showProgressDialog(this, message);
	}

	public void showToast(int rid) {
		showToast(getString(rid));
	}

	public void showToast(String message) {
		ToastUtil.showToast(this, message);
	}
}
