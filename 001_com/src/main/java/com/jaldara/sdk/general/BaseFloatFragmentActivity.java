/*
 * Base activity whose onCreate runs a fixed setup sequence so subclasses only override hooks:
 * logging, orientation from MzwApplication, pre-view setup, layout, annotation-based view
 * injection, view setup, business setup, then registration with the application under TAG. It also
 * offers toast and loading-dialog helpers and implements ViewFinder by looking views up in itself.
 */
package com.jaldara.sdk.general;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.util.ToastUtil;
import com.jaldara.sdk.general.view.viewparse.ViewFinder;
import com.jaldara.sdk.general.view.viewparse.ViewInjector;
import com.jaldara.sdk.general.view.views.ProgressDialogBuilder;
import com.jaldara.sdk.general.view.views.DialogFactory;

public class BaseFloatFragmentActivity extends FragmentActivity implements ViewFinder {

	private ProgressDialogBuilder mLoadingDialog;

	/**
	 * Subclasses may assign it in initLog, which runs before it is used as the registration key.
	 */
	protected String TAG = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		initLog();
		// Only the portrait or landscape modes fix the orientation, each still allowing its
		// reversed variant through the sensor; any other mode leaves the manifest setting in
		// force.
		if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		initBeforeView();
		setView();
		// Injection runs after setView so the views it looks up exist, and before initView so
		// subclasses can use the injected fields.
		new ViewInjector().inject(this);
		initView();
		initBusiness();
		MzwApplication.getInstance().addActivity(TAG, this);
	}

	public void initBeforeView() {

	}

	public void setView() {

	}

	public void initView() {

	}

	public void initBusiness() {

	}

	public void initLog() {

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		HttpHelper.cancelRequests(this);
		MzwApplication.getInstance().removeActivity(TAG + this.toString());
	}

	@Override
	public Context getContext() {

		return this;
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the newest intent when the activity
		// is reused through onNewIntent.
		setIntent(intent);
	}

	public void showToast(int msgId) {
		showToast(getString(msgId));
	}

	public void showToast(String msg) {
		ToastUtil.show(this, msg);
	}

	public void showLoadingDialog() {

		showLoadingDialog(getString(R.string.progress_loading));
	}

	public void showLoadingDialog(int resId) {

		showLoadingDialog(getString(resId));
	}

	public void showLoadingDialog(String msg) {

		mLoadingDialog = DialogFactory.showProgressDialog(this, msg);
	}

	public void hidenLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public View findView(int id) {

		return findViewById(id);
	}

}
