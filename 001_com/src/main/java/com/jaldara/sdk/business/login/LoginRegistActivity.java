/*
 * Hosts a tabbed login and register dialog whose two fragments share one FrameLayout. The tab to
 * open comes from the "pageIndex" intent extra. Index 0 is PhoneLoginFragment and index 1 is
 * LoginFragment, in the order initFragments adds them. Tab clicks call showFragment and swap the
 * two tab label colours. Back reports a cancelled login, and the close image asks the application
 * to finish all its activities.
 */
package com.jaldara.sdk.business.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.ResultNotifier;
import com.jaldara.sdk.general.base.DialogActivity;

import java.util.ArrayList;

public class LoginRegistActivity extends DialogActivity implements View.OnClickListener {

	private FrameLayout mzw_sdk_id_registandlogin_fl;

	private LinearLayout mzw_sdk_id_fast_regist;
	private LinearLayout mzw_sdk_id_login;

	private ImageView mzw_sdk_id_titledialog_titleclose_image;

	private TextView olsdk_titleview_title_tv;

	private TextView mzw_sdk_id_tv_fast_regist;
	private TextView mzw_sdk_id_tv_login;

	/**
	 * The default of 1 opens LoginFragment when the intent carries no "pageIndex"; the other login
	 * screens pass 0.
	 */
	int pageIndex = 1;

	/**
	 * A fragment's position in this list is its page index, so the order in initFragments fixes
	 * what 0 and 1 mean.
	 */
	private ArrayList<Fragment> fragments;

	@Override
	public void setView() {

		TAG = LoginRegistActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_loginregist_layout);
		mzw_sdk_id_registandlogin_fl = (FrameLayout) findViewById(R.id.mzw_sdk_id_registandlogin_fl);
		mzw_sdk_id_fast_regist = (LinearLayout) findViewById(R.id.mzw_sdk_id_fast_regist);
		mzw_sdk_id_login = (LinearLayout) findViewById(R.id.mzw_sdk_id_login);

		mzw_sdk_id_titledialog_titleclose_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleclose_image);

		olsdk_titleview_title_tv = (TextView) findView(R.id.olsdk_titleview_title_tv);

		mzw_sdk_id_tv_fast_regist = (TextView) findView(R.id.mzw_sdk_id_tv_fast_regist);
		mzw_sdk_id_tv_login = (TextView) findView(R.id.mzw_sdk_id_tv_login);

		mzw_sdk_id_fast_regist.setOnClickListener(this);
		mzw_sdk_id_login.setOnClickListener(this);

		mzw_sdk_id_titledialog_titleclose_image.setOnClickListener(this);

		olsdk_titleview_title_tv.setText(getString(R.string.mzw_sdk_loginregist_title));

		// The list must exist before initFragments fills it and before showFragment reads it.
		fragments = new ArrayList<Fragment>();

		initFragments();

		pageIndex = getIntent().getIntExtra("pageIndex", pageIndex);

		showFragment(pageIndex);

		mzw_sdk_id_tv_login.setTextColor(getResources().getColor(R.color.mzw_sdk_orange));

	}

	/**
	 * 初始化fragment
	 */
	public void initFragments() {

		fragments.add(PhoneLoginFragment.newInstance());
		fragments.add(LoginFragment.newInstance());

	}

	/**
	 * 显示指定fragment
	 * 
	 * @param position
	 */
	public void showFragment(int position) {

		// Each fragment is added to the container the first time it is shown, and after that only
		// hidden or shown, never removed, so it keeps its state. A position outside 0..1 hides
		// every added fragment and adds none.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();

		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == position) {
				if (fragment.isAdded()) {
					transaction.show(fragment);
				} else {
					transaction.add(R.id.mzw_sdk_id_registandlogin_fl, fragment);
				}
			} else {
				if (fragment.isAdded()) {
					transaction.hide(fragment);
				}
			}
		}
		// One commit applies all the show, hide and add steps together.
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// Leaving through back counts as a cancelled login.
		ResultNotifier.notifyLoginCancelled();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.mzw_sdk_id_fast_regist:
			showFragment(0);

			// The orange label marks the active tab; the other label gets the inactive colour.
			mzw_sdk_id_tv_fast_regist.setTextColor(getResources().getColor(R.color.mzw_sdk_orange));
			mzw_sdk_id_tv_login.setTextColor(getResources().getColor(R.color.mzw_sdk_title_tv_text_other));

			break;
		case R.id.mzw_sdk_id_login:
			showFragment(1);

			mzw_sdk_id_tv_fast_regist.setTextColor(getResources().getColor(R.color.mzw_sdk_title_tv_text_other));
			mzw_sdk_id_tv_login.setTextColor(getResources().getColor(R.color.mzw_sdk_orange));

			break;
		case R.id.mzw_sdk_id_titledialog_titleclose_image:
			
			// Asks the application instance to finish all its activities, not just this dialog.
			MzwApplication.getInstance().finishAllActivities();
			
			break;

		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
